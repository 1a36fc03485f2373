/*
 * Carries a checkout pickup store's details, which Gson maps from snake_case JSON keys, with the
 * address held as its own nested object.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * Only the two hours fields are nullable and default to null, so a response may omit them; the
 * rest are declared non-null.
 */
data class CompositeStorePickupInfo(
    @SerializedName("store_number")
    val storeNumber: String,
    @SerializedName("store_name")
    val storeName: String,
    @SerializedName("store_timezone")
    val storeTimezone: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("store_address")
    val storeAddress: CompositeStoreAddress,
    @SerializedName("store_open_hours")
    val storeOpenHours: String? = null,
    @SerializedName("store_close_hours")
    val storeCloseHours: String? = null,
)
