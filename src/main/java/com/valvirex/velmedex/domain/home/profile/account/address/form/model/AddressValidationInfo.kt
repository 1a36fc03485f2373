package com.valvirex.velmedex.domain.home.profile.account.address.form.model

data class AddressValidationInfo(
    val address_line_1: String,
    val city_name: String,
    val postal_code: String,
    val country_code: String,
    val address_line_2: String? = null,
    val address_line_3: String? = null,
    val county_name: String? = null,
    val state_province_code: String? = null,
    val verification_status: String? = null,
    val delivery_point_validation_indicator: String? = null,
)
