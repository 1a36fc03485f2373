package com.valvirex.velmedex.domain.home.profile.account.address.model

/**
 * One entry of the address book; address2, the verified status and the default flag may be null.
 */
data class AddressResponse(
    val id: String,
    val firstName: String,
    val lastName: String,
    val address1: String,
    val address2: String?,
    val city: String,
    val state: String,
    val zip: String,
    val phone: String,
    val addressVerifiedStatus: String? = null,
    val defaultAddress: Boolean? = null,
)
