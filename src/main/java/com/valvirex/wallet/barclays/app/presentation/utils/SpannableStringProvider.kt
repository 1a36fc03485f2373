/*
 * Declares a source of SpannableString instances that wrap given text, so callers can swap in
 * another one.
 */
package com.valvirex.wallet.barclays.app.presentation.utils

import android.text.SpannableString

interface SpannableStringProvider {
    fun getSpannableString(text: String): SpannableString
}
