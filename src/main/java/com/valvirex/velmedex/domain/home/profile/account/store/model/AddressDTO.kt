/*
 * Postal address with any number of street lines; only the country code may be null.
 */
package com.valvirex.velmedex.domain.home.profile.account.store.model

data class AddressDTO(
    val lines: List<String>,
    val city: String,
    val countryCode: String?,
    val postalCode: String,
    val stateProvince: String
)
