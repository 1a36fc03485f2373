/*
 * Wraps plain text in a new SpannableString on each call.
 */
package com.valvirex.wallet.barclays.app.presentation.utils

import android.text.SpannableString

class SpannableStringProviderImpl : SpannableStringProvider {
    override fun getSpannableString(text: String): SpannableString {
        return SpannableString(text)
    }
}
