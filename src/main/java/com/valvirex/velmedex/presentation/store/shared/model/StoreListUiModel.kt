/*
 * Holds preformatted display text for one store row; the distance and stock indicator may be
 * absent.
 */
package com.valvirex.velmedex.presentation.store.shared.model

import java.io.Serializable

data class StoreListUiModel(
    val id: Int,
    val storeName: String,
    val distanceString: String?,
    val address: String,
    val openCloseText: String,
    val stockIndicator: StockIndicator?,
    val pickupTypesString: String
) : Serializable
