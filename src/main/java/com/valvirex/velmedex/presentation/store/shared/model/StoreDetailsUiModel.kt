/*
 * Holds one store's display-ready text plus its coordinates. Only the distance text and the stock
 * indicator may be null, and every other field is required.
 */
package com.valvirex.velmedex.presentation.store.shared.model

data class StoreDetailsUiModel(
    val id: Int,
    val storeName: String,
    val distanceString: String?,
    val stockIndicator: StockIndicator?,
    val pickupTypesString: String,
    val storeOpenText: String,
    val daysString: String,
    val hoursString: String,
    val address: String,
    val phoneNumber: String,
    val latitude: Double,
    val longitude: Double
)
