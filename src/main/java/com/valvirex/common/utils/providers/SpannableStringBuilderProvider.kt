/*
 * Contract that hands out a SpannableStringBuilder for building styled text.
 */
package com.valvirex.common.utils.providers

import android.text.SpannableStringBuilder

interface SpannableStringBuilderProvider {
    fun getSpannableStringBuilder(): SpannableStringBuilder
}
