/*
 * Gson reads each field from its @SerializedName key, and id from the key "id" because it has no
 * annotation. Gson fills properties by reflection, so a key missing from the JSON leaves even a
 * non-null property null.
 */
package com.valvirex.velmedex.framework.home.profile.account.paymentmethods.headless.model

import com.google.gson.annotations.SerializedName

data class BillingAddressResponse(
    val id: String?,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("address_line_1")
    val addressLine1: String,
    @SerializedName("address_line_2")
    val addressLine2: String?,
    @SerializedName("city")
    val city: String,
    @SerializedName("state")
    val state: String?,
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("zip_code")
    val zipCode: String,
    @SerializedName("phone")
    val phone: String
)
