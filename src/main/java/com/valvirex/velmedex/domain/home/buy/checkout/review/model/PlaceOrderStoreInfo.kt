/*
 * Immutable store details: four strings plus a nested PlaceOrderAddress for location.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.review.model

data class PlaceOrderStoreInfo(
    val storeNumber: String,
    val storeBrand: String,
    val storeName: String,
    val phone: String,
    val storeAddress: PlaceOrderAddress,
)
