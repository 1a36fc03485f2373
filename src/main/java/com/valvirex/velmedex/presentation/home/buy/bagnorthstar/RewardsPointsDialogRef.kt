/*
 * Wraps the fragment's rewards points dialog call as a no-argument function.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

internal class RewardsPointsDialogRef(private val receiver: MyBagNorthStarFragment) : Function0<Unit> {
    override fun invoke() {
        receiver.showRewardsPointsDialog()
    }
}
