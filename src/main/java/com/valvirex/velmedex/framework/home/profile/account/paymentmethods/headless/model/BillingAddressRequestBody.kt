/*
 * Gson writes each field under the snake_case key of its @SerializedName, not under the property
 * name. address2, state and country are the only fields that may be null.
 */
package com.valvirex.velmedex.framework.home.profile.account.paymentmethods.headless.model

import com.google.gson.annotations.SerializedName

data class BillingAddressRequestBody(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("address_line_1")
    val address1: String,
    @SerializedName("address_line_2")
    val address2: String?,
    @SerializedName("city")
    val city: String,
    @SerializedName("state")
    val state: String?,
    @SerializedName("zip_code")
    val zip: String,
    @SerializedName("country_code")
    val country: String?,
    @SerializedName("phone")
    val phone: String
)
