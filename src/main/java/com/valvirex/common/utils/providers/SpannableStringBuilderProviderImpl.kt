/*
 * Returns a new, empty SpannableStringBuilder on each call, so callers never share a builder.
 */
package com.valvirex.common.utils.providers

import android.text.SpannableStringBuilder

class SpannableStringBuilderProviderImpl : SpannableStringBuilderProvider {

    override fun getSpannableStringBuilder() = SpannableStringBuilder()
}
