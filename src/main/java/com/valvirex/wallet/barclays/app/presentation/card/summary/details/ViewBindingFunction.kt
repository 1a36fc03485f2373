/*
 * Exposes FragmentCreditCardDetailsBinding.bind as a (View) -> binding function; the view must
 * come from that layout, since bind throws when required child views are missing.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import android.view.View
import com.valvirex.wallet.barclays.databinding.FragmentCreditCardDetailsBinding

object ViewBindingFunction : (View) -> FragmentCreditCardDetailsBinding {
    override fun invoke(view: View): FragmentCreditCardDetailsBinding = FragmentCreditCardDetailsBinding.bind(view)
}
