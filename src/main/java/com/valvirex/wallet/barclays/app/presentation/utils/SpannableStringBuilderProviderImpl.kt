/*
 * Supplies the SpannableStringBuilder declared by the provider interface.
 */
package com.valvirex.wallet.barclays.app.presentation.utils

import android.text.SpannableStringBuilder

class SpannableStringBuilderProviderImpl : SpannableStringBuilderProvider {
    override fun getSpannableStringBuilder(): SpannableStringBuilder {
        // Every call returns a new, empty builder, so callers never share text.
        return SpannableStringBuilder()
    }
}
