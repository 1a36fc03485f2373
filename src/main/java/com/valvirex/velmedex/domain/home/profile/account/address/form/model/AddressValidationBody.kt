package com.valvirex.velmedex.domain.home.profile.account.address.form.model

/**
 * AddressValidationBody wraps the address to be validated.
 */
data class AddressValidationBody(
    val address: AddressInfoValidate
)
