/*
 * Holds an out-of-stock item, nesting its Product and SkuResponse data.
 */
package com.valvirex.velmedex.data.home.buy.model

data class OutOfStockItemResponse(
    val id: String,
    val skuId: String,
    val name: String,
    val product: Product,
    val sku: SkuResponse,
    val isRestrictedItem: Boolean)
