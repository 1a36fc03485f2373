/*
 * Carries a checkout billing address for Gson, one property per snake_case JSON key.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeBillingAddress(
    @SerializedName("address_id") val addressId: String?,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("address_line_1") val addressLine1: String,
    @SerializedName("address_line_2") val addressLine2: String? = null,
    @SerializedName("city") val city: String,
    @SerializedName("state") val state: String,
    @SerializedName("country") val country: String,
    @SerializedName("postal_code") val postalCode: String,
    @SerializedName("address_verified_status") val addressVerifiedStatus: String? = null,
    @SerializedName("phone") val phone: String?,
)
