/*
 * Holds one SKU's stock status together with its optional display name.
 */
package com.valvirex.velmedex.presentation.store.shared.model

data class ItemInventory(
    val skuId: String,
    val itemName: String?,
    val itemStatus: ItemStatus
)
