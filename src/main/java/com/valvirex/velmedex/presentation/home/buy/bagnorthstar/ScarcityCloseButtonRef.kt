/*
 * Wraps the fragment's scarcity banner close handler as a no-argument callback.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

internal class ScarcityCloseButtonRef(private val receiver: MyBagNorthStarFragment) : Function0<Unit> {
    override fun invoke() {
        receiver.onScarcityCloseButtonClicked()
    }
}
