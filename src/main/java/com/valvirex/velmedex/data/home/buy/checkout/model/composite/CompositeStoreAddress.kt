/*
 * Holds a store's postal address, decoded by Gson from snake_case keys.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * Only the second address line is optional, and it defaults to null. The state is kept alongside a
 * separate state_province_code value.
 */
data class CompositeStoreAddress(
    @SerializedName("address_line_1")
    val addressLine1: String,
    @SerializedName("address_line_2")
    val addressLine2: String? = null,
    @SerializedName("city")
    val city: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("state_province_code")
    val stateProvinceCode: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("postal_code")
    val postalCode: String
)
