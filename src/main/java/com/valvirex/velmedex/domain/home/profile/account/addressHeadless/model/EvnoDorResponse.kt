/*
 * Holds one address record as plain data, with no logic of its own.
 */
package com.valvirex.velmedex.domain.home.profile.account.addressHeadless.model

/**
 * Only the four nullable fields have defaults, so every other field must be given when
 * constructing.
 */
data class EvnoDorResponse(
    val address_id: String,
    val first_name: String,
    val last_name: String,
    val address_line_1: String,
    val address_line_2: String,
    val city: String,
    val state: String,
    val country_code: String? = null,
    val zip_code: String,
    val address_verified_status: String? = null,
    val dpv_code: String? = null,
    val default_address: Boolean? = null,
    val day_phone: String,
)
