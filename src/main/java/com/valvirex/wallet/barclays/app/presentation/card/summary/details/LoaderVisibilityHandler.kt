/*
 * Adapts CreditCardDetailsFragment.showLoader to a (Boolean) -> Unit callback, passing the
 * visibility flag through unchanged.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

class LoaderVisibilityHandler(private val fragment: CreditCardDetailsFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        fragment.showLoader(visible)
    }
}
