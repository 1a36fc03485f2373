/*
 * Plain data holder for one shipped line of an order, pairing product and SKU responses with
 * quantity, two Double totals, adjustment entries and two flags, with no behaviour of its own.
 */
package com.valvirex.velmedex.data.home.profile.account.myorders.model

import com.valvirex.velmedex.data.home.buy.model.ProductResponse
import com.valvirex.velmedex.data.home.buy.model.SkuResponse
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderAdjustment

data class ShippedItem(
    val adjustments: List<MyOrderAdjustment>,
    val autoAdded: Boolean,
    val id: String,
    val product: ProductResponse,
    val quantity: Int,
    val returnByMail: Boolean,
    val sku: SkuResponse,
    val totalDiscountedPrice: Double,
    val totalPrice: Double
)
