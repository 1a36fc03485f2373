/*
 * Wraps the fragment's saving calculator offer handler as a one-argument function, passing the
 * offer text through unchanged.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

internal class SavingCalculatorOfferRef(private val receiver: MyBagNorthStarFragment) : Function1<String, Unit> {
    override fun invoke(p0: String) {
        forwardSavingCalculatorOfferDetails(p0)
    }
    fun forwardSavingCalculatorOfferDetails(offerText: String) {
        receiver.onSavingCalculatorOfferDetails(offerText)
    }
}
