package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagUIProductItem

/**
 * Forwards each clicked bag item unchanged to the fragment's handler.
 */
internal class ProductItemClickHandler(private val fragment: MyBagNorthStarFragment) : Function1<MyBagUIProductItem, Unit> {
    override fun invoke(item: MyBagUIProductItem) {
        handleProductItemClick(item)
    }

    private fun handleProductItemClick(_item: MyBagUIProductItem) {
        fragment.onProductItemClick(_item)
    }
}
