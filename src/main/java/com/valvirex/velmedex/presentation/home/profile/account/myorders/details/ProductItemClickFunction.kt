/*
 * Passes the tapped MyOrderDetailsProductItem to the fragment's onProductItemClick, so product
 * rows can be given a one-argument function instead of the fragment itself.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsProductItem

/**
 * Product item click function
 */
internal class ProductItemClickFunction(
    private val receiver: MyOrderDetailsFragment
) : (MyOrderDetailsProductItem) -> Unit {
    override fun invoke(productItem: MyOrderDetailsProductItem) {
        receiver.onProductItemClick(productItem)
    }
}
