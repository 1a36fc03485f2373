/*
 * Lets checkout navigation be passed around as a plain function of the checkout result. Invoking
 * it or calling navigateToCheckout hands the result straight to the fragment, which does the
 * navigation.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutInformationResult

internal class CheckoutNavigationHandler(private val fragment: MyBagNorthStarFragment) :
    Function1<CheckoutInformationResult, Unit> {
    override fun invoke(p0: CheckoutInformationResult): Unit {
        navigateToCheckout(p0)
    }

    fun navigateToCheckout(p0: CheckoutInformationResult) {
        fragment.navigateToCheckout(p0)
    }
}
