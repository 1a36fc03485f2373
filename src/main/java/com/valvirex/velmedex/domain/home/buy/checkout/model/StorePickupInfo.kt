/*
 * Holds pickup store details; every field is nullable, and the address object defaults to null.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class StorePickupInfo(
    val storeNumber: String?,
    val storeName: String?,
    val storeAddress: String?,
    val openHours: String?,
    val closeHours: String?,
    val phone: String?,
    val storeAddressInfo: StoreAddressInfo? = null
)
