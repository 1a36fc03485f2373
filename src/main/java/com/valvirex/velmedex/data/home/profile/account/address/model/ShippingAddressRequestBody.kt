/*
 * Carries the fields of a shipping address request. Every property is required and non-null, so
 * each one must be supplied when the object is built.
 */
package com.valvirex.velmedex.data.home.profile.account.address.model

data class ShippingAddressRequestBody(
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
    val day_phone: String,
    val default_address: Boolean
)
