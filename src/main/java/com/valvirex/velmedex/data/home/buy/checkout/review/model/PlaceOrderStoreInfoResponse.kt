package com.valvirex.velmedex.data.home.buy.checkout.review.model

/**
 * Describes the store tied to a placed order, with a nested PlaceOrderAddressResponse address.
 */
data class PlaceOrderStoreInfoResponse(
    val storeNumber: String,
    val storeBrand: String,
    val storeName: String,
    val phone: String,
    val storeAddress: PlaceOrderAddressResponse,
)
