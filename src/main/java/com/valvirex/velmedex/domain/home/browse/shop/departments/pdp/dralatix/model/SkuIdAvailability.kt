/*
 * Pairs a SKU id with an availability flag and a nullable list of per-store statuses.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model

data class SkuIdAvailability(
    val skuId: String,
    val isAvailable: Boolean,
    val storeInventory: List<StoreInventoryStatus>?
)
