package com.valvirex.velmedex.domain.home.profile.account.addressHeadless.form.model

/**
 * EvnoDorValidationInfo is a class that represents the validation information of an address.
 *
 * @property address_line_1 the first line of the address.
 * @property city_name the city name.
 * @property postal_code the postal code of the address.
 * @property country_code the country code of the address.
 * @property address_line_2 the second line of the address. Optional.
 * @property address_line_3 the third line of the address. Optional.
 * @property county_name the county name. Optional.
 * @property state_province_code the state province code. Optional.
 * @property verification_status the verification status of the address. Optional.
 * @property delivery_point_validation_indicator the delivery point validation indicator. Optional.
 */
data class EvnoDorValidationInfo(
    val address_line_1: String,
    val city_name: String,
    val postal_code: String,
    val country_code: String,
    val address_line_2: String? = null,
    val address_line_3: String? = null,
    val county_name: String? = null,
    val state_province_code: String? = null,
    val verification_status: String? = null,
    val delivery_point_validation_indicator: String? = null
)
