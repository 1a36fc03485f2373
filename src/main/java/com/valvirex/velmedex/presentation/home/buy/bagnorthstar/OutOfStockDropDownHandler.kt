/*
 * Exposes the out-of-stock drop-down as a Boolean callback. The flag goes unchanged to the
 * fragment's message display.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

internal class OutOfStockDropDownHandler(private val fragment: MyBagNorthStarFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(p0: Boolean): Unit {
        showOutOfStockDropDown(p0)
    }

    fun showOutOfStockDropDown(p0: Boolean) {
        fragment.showOOSDropDownMessage(p0)
    }
}
