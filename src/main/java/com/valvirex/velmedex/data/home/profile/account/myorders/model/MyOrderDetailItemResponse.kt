/*
 * Holds one line of an order's details: the product, chosen SKU, quantity, price totals and return
 * flags; shipments list these lines in their shippedItems.
 */
package com.valvirex.velmedex.data.home.profile.account.myorders.model

import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderAdjustment
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailsSkuData

/**
 * adjustments, autoAdded and factoryWebViewUrl are nullable, so readers must handle their absence.
 */
data class MyOrderDetailItemResponse(
    val id: String,
    val product: MyOrderDetailsProductResponse,
    val quantity: Int,
    val sku: MyOrderDetailsSkuData,
    val adjustments: List<MyOrderAdjustment>?,
    val totalPrice: Double,
    val totalDiscountedPrice: Double,
    val autoAdded: Boolean?,
    val returnByMail: Boolean,
    val factoryWebViewUrl: String?
)
