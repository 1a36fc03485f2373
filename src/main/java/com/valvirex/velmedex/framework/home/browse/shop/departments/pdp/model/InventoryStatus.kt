/*
 * Pairs an inventory status string with an optional estimated ship timestamp.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class InventoryStatus(
    val status: String,
    val estimatedShipTs: String?
)
