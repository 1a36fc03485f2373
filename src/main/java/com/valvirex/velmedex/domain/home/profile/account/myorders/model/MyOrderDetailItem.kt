/*
 * Holds one ordered line item, combining its product, SKU, quantity, price totals and return
 * options.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

/**
 * Adjustments, autoAdded and factoryWebViewUrl are nullable, so readers must handle their absence.
 */
data class MyOrderDetailItem(
    val id: String,
    val product: MyOrderDetailsProduct,
    val quantity: Int,
    val sku: MyOrderDetailsSkuData,
    val adjustments: List<MyOrderAdjustment>?,
    val totalPrice: Double,
    val totalDiscountedPrice: Double,
    val autoAdded: Boolean?,
    val returnByMail: Boolean,
    val factoryWebViewUrl: String?,
)
