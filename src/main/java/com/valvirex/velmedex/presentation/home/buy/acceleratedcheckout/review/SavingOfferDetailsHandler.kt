/*
 * Wraps the fragment as a one-argument function, passed to MyBagCardPromoMapper as its
 * savingOffersDetailsHandler.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

/** Forwards offer details to [MelteNexFragment.onSavingCalculatorOfferDetails]. */
internal class SavingOfferDetailsHandler(
    private val receiver: MelteNexFragment,
) : Function1<String, Unit> {
    /**
     * p1 passes through unchanged.
     */
    override fun invoke(p1: String) {
        receiver.onSavingCalculatorOfferDetails(p1)
    }
}
