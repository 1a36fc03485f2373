/*
 * Request payload that nests the address to be validated under a single address field.
 */
package com.valvirex.velmedex.domain.home.profile.account.addressHeadless.form.model

data class EvnoDorValidateBody(
    val address: EvnoDorValidationInfo
)
