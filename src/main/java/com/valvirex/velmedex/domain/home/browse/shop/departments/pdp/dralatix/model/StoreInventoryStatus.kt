/*
 * Links one store id to its InventoryStatus inside a SkuIdAvailability entry.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model

data class StoreInventoryStatus(
    val storeId: String,
    val status: InventoryStatus
)
