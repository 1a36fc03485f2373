/*
 * Declares a source of fresh SpannableStringBuilder instances, so callers can swap in another one.
 */
package com.valvirex.wallet.barclays.app.presentation.utils

import android.text.SpannableStringBuilder

interface SpannableStringBuilderProvider {
    fun getSpannableStringBuilder(): SpannableStringBuilder
}
