/*
 * Wraps the given text in a new SpannableString on every call.
 */
package com.valvirex.common.utils.providers

import android.text.SpannableString

class SpannableStringProviderImpl : SpannableStringProvider {

    override fun getSpannableString(text: String): SpannableString = SpannableString(text)
}
