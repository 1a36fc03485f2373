/*
 * Immutable record of an out-of-stock cart item, pairing its id, SKU id and name with Product and
 * SkuData details and a restriction flag.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class OutOfStockItem(
    val id: String,
    val skuId: String,
    val name: String,
    val product: Product,
    val sku: SkuData,
    val isRestrictedItem: Boolean
)
