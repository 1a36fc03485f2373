/*
 * Contract for wrapping a plain string in a SpannableString.
 */
package com.valvirex.common.utils.providers

import android.text.SpannableString

interface SpannableStringProvider {
    fun getSpannableString(text: String): SpannableString
}
