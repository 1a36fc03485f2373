package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

/**
 * One SKU of a customer choice in the product detail response: its number, size dimensions,
 * inventory status and price.
 */
data class Sku(
    val skuNumber: String,
    val sizeDimension1: String,
    val sizeDimension2: String?,
    val inventoryStatus: InventoryStatus,
    val price: SkuPrice
)
