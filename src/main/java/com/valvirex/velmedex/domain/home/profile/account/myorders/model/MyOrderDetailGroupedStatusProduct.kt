/*
 * Holds one product in an order group: its id, display data, quantity and sku data, plus an
 * optional web-view URL and adjustments.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

/**
 * isDropship defaults to false when a caller leaves it out, and a null adjustments list is kept
 * apart from an empty one.
 */
data class MyOrderDetailGroupedStatusProduct(
        val id: String,
        val name: String,
        val brand: String,
        val imageUrl: String,
        val quantity: Int,
        val sku: MyOrderDetailsSkuData,
        val factoryWebViewUrl: String?,
        val adjustments: List<MyOrderAdjustment>?,
        val isDropship: Boolean = false
)
