/*
 * Holds one suggested address as plain values, including lines, city, county, state, postal and
 * country codes and verification fields, where nullable parts may be absent.
 */
package com.valvirex.velmedex.domain.home.profile.account.address.form.model

data class SuggestedAddressResponse(
    val address_line_1: String,
    val address_line_2: String?,
    val address_line_3: String?,
    val city_name: String,
    val county_name: String?,
    val state_province_code: String?,
    val postal_code: String,
    val country_code: String,
    val verification_status: String?,
    val delivery_point_validation_indicator: String
)
