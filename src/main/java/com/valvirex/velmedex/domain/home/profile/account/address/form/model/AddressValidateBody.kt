/*
 * Wraps an AddressValidationInfo under address; validateAddress takes this type as input.
 */
package com.valvirex.velmedex.domain.home.profile.account.address.form.model

data class AddressValidateBody(
    val address: AddressValidationInfo
)
