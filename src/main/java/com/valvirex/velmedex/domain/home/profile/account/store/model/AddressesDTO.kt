/*
 * Wraps a single required shipping address, and no other address kinds.
 */
package com.valvirex.velmedex.domain.home.profile.account.store.model

data class AddressesDTO(
    val shipping: AddressDTO
)
