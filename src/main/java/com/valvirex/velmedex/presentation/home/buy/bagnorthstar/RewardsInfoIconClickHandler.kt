/*
 * Zero-argument callback that tells the fragment its rewards info icon was tapped.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

internal class RewardsInfoIconClickHandler(private val fragment: MyBagNorthStarFragment) :
    Function0<Unit> {
    override fun invoke(): Unit {
        fragment.onRewardsInfoIconClick()
    }
}
