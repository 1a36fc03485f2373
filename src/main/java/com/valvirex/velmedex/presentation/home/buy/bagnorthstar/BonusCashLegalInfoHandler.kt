/*
 * Exposes a bonus-cash legal-info click as a three-argument function. It forwards the two strings
 * and the flag to the fragment in the same order.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

internal class BonusCashLegalInfoHandler(private val fragment: MyBagNorthStarFragment) :
    Function3<String, String, Boolean, Unit> {
    override fun invoke(p0: String, p1: String, p2: Boolean): Unit {
        onBonusCashLegalInfo(p0, p1, p2)
    }

    fun onBonusCashLegalInfo(p0: String, p1: String, p2: Boolean) {
        fragment.onBonusCashLegalInfoClick(p0, p1, p2)
    }
}
