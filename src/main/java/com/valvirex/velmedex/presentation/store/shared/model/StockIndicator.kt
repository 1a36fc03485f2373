/*
 * Bundles a stock status, alert icon value, message and optional item name, and is Serializable.
 */
package com.valvirex.velmedex.presentation.store.shared.model

import java.io.Serializable

data class StockIndicator(
    val hasMultipleItems: Boolean,
    val itemStatus: ItemStatus,
    val alertIcon: Int,
    val message: String,
    val itemName: String? = null
) : Serializable
