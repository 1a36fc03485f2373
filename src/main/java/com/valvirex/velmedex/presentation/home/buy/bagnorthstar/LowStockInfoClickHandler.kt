/*
 * Zero-argument click callback that tells the fragment its low-stock info was tapped.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

internal class LowStockInfoClickHandler(private val fragment: MyBagNorthStarFragment) :
    Function0<Unit> {
    override fun invoke(): Unit {
        fragment.onLowStockInfoClick()
    }
}
