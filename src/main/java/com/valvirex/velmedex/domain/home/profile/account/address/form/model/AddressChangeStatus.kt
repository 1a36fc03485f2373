package com.valvirex.velmedex.domain.home.profile.account.address.form.model

/**
 * AddressChangeStatus represents changes in address properties.
 */
data class AddressChangeStatus(
    val addressLineChanged: Boolean,
    val cityNameChanged: Boolean,
    val stateCodeChanged: Boolean,
    val postalCodeChanged: Boolean,
    val countryCode: String
)
