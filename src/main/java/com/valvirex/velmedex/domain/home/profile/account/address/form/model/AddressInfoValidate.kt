package com.valvirex.velmedex.domain.home.profile.account.address.form.model

/**
 * AddressInfoValidate represents the core components of an address
 * to be validated.
 */
data class AddressInfoValidate(
    val addressLine1: String,
    val cityName: String,
    val stateProvinceCode: String,
    val postalCode: String,
    val countryCode: String,
    val addressLine2: String? = null
)
