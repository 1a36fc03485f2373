/*
 * Adapts taps on product rows into a one-argument callback. Both invoke and onProductItemClick
 * hand the tapped item to the fragment.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagUIProductItem

internal class ProductItemClickHandler(private val fragment: MyBagNorthStarFragment) :
    Function1<MyBagUIModel.MyBagUIProductItem, Unit> {
    override fun invoke(p0: MyBagUIModel.MyBagUIProductItem): Unit {
        onProductItemClick(p0)
    }
/**
 * Public named form of invoke, for callers that hold this class rather than a function type.
 */
fun onProductItemClick(p0: MyBagUIModel.MyBagUIProductItem) {
        fragment.onProductItemClick(p0)
    }

    private fun handleProductItemClick(_item: MyBagUIProductItem) {
        fragment.onProductItemClick(_item)
    }
}
