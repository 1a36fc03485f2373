package com.valvirex.velmedex.domain.home.profile.account.address.form.model

/**
 * An address returned by address validation, with the status in the form's vocabulary.
 */
data class SuggestedAddress(
    val addressLine1: String,
    val addressLine2: String?,
    val cityName: String,
    val countyName: String?,
    val stateProvinceCode: String?,
    val postalCode: String,
    val countryCode: String,
    val verificationStatus: String?,
    val deliveryPointValidationIndicator: String
)
