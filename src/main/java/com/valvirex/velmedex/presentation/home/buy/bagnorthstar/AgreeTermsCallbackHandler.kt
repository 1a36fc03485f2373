/*
 * Adapts the fragment's agree-terms callback into a no-argument function that forwards each call.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

internal class AgreeTermsCallbackHandler(private val fragment: MyBagNorthStarFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.onAgreeTermsCallback()
    }
}
