/*
 * Holds a store's number, name, address, opening and closing hours and phone; every field is a
 * String that may be null.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model

data class StorePickupInfoResponse(
    val storeNumber: String?,
    val storeName: String?,
    val storeAddress: String?,
    val openHours: String?,
    val closeHours: String?,
    val phone: String?,
)
