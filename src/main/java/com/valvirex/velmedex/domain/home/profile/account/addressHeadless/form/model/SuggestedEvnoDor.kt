package com.valvirex.velmedex.domain.home.profile.account.addressHeadless.form.model

/**
 * SuggestedEvnoDor is a class that represents a suggested address.
 * @property address_line_1 The first line of the address.
 * @property address_line_2 The second line of the address.
 * @property address_line_3 The third line of the address.
 * @property city_name The city name.
 * @property county_name The county name.
 * @property state_province_code The state province code.
 * @property postal_code The postal code of the address.
 * @property country_code The country code of the address.
 * @property verification_status The verification status of the address.
 * @property delivery_point_validation_indicator The delivery point validation indicator.
 */
data class SuggestedEvnoDor(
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
