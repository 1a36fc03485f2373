/*
 * Defines the four stock states that a StoreInventoryStatus can report for a store.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model

enum class InventoryStatus {
    IN_STOCK, LOW_STOCK, OUT_OF_STOCK, ON_ORDER
}
