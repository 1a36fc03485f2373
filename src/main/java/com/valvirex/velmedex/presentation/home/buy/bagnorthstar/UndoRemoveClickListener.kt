/*
 * Restores a removed bag item when its undo action is clicked, re-adding it with its original
 * product, sku, quantity and shipping node.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.view.View
import com.valvirex.velmedex.domain.home.shared.buy.model.AddToCartBody
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

internal class UndoRemoveClickListener(private val item: MyBagUIModel.MyBagUIProductItem, private val fragment: MyBagNorthStarFragment) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        onClick(p1)
    }
    fun onClick(view: View) {
        // The bag-viewed event is tracked before the re-add request is issued.
        fragment.bagAnalytics.trackBagViewed()
        val addToCartBody = AddToCartBody(item.productId, item.skuId, item.quantity, item.shippingNode)
        // A missing image URL is sent as an empty string.
        fragment.bagViewModel.addItemToBag(addToCartBody, item.brand.code, item.imageUrl ?: "", item.name)
    }
}
