/*
 * Request body for a shipping address, with snake_case property names and every field a required
 * non-null String with no default.
 */
package com.valvirex.velmedex.data.home.profile.account.address.headless.model

data class HeadlessShippingAddressRequestBody(
    val first_name: String,
    val last_name: String,
    val address_line_1: String,
    val address_line_2: String,
    val address_type: String,
    val city: String,
    val state: String,
    val country_code: String,
    val zip_code: String,
    val address_verified_status: String,
    val day_phone: String
)
