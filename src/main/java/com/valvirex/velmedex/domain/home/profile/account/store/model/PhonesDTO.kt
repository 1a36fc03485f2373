/*
 * One phone number split into area, city and country codes, all held as strings.
 */
package com.valvirex.velmedex.domain.home.profile.account.store.model

data class PhonesDTO(
    val areaCode: String,
    val number: String,
    val countryCode: String,
    val cityCode: String
)
