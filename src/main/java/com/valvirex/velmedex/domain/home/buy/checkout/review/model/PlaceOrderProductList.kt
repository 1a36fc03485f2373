/*
 * Describes one product line of a placed order, in one of two forms that share an interface: a
 * standard item, or a backorder item that adds a ship-by date string. Code that reads either form
 * through the interface sees the same fields.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.review.model

import com.valvirex.velmedex.domain.home.buy.cart.model.ProductMetadata

import java.util.ArrayList
import java.util.LinkedHashMap

interface PlaceOrderProductList {
    val productStyleId: String
    val productSkuId: String
    val orderedQty: Int
    /**
     * Iteration follows the order in which keys were added, as with any LinkedHashMap.
     */
    val imageResources: LinkedHashMap<String, ArrayList<PlaceOrderImage>>
    val brand: PlaceOrderBrand
    /**
     * May be null.
     */
    val metadata: ProductMetadata?
    val isRewardItem: Boolean

    data class StandardPlaceOrderProductList(
        override val productStyleId: String,
        override val productSkuId: String,
        override val orderedQty: Int,
        override val imageResources: LinkedHashMap<String, ArrayList<PlaceOrderImage>>,
        override val brand: PlaceOrderBrand,
        override val metadata: ProductMetadata?,
        override val isRewardItem: Boolean
    ) : PlaceOrderProductList

    /**
     * Only this form has shipByDate, so a caller must check the type to read it.
     */
    data class BackorderPlaceOrderProductList(
        override val productStyleId: String,
        override val productSkuId: String,
        override val orderedQty: Int,
        override val imageResources: LinkedHashMap<String, ArrayList<PlaceOrderImage>>,
        override val brand: PlaceOrderBrand,
        override val metadata: ProductMetadata?,
        override val isRewardItem: Boolean,
        val shipByDate: String
    ) : PlaceOrderProductList
}
