/*
 * Two-argument callback for the move-to-bag action on a product row. Both invoke and
 * onMoveToBagClick pass the item and the flag to the fragment in order.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

internal class MoveToBagClickHandler(private val fragment: MyBagNorthStarFragment) :
    Function2<MyBagUIModel.MyBagUIProductItem, Boolean, Unit> {
    override fun invoke(p0: MyBagUIModel.MyBagUIProductItem, p1: Boolean): Unit {
        onMoveToBagClick(p0, p1)
    }
    fun onMoveToBagClick(p0: MyBagUIModel.MyBagUIProductItem, p1: Boolean) {
        fragment.onMoveToBagClick(p0, p1)
    }
}
