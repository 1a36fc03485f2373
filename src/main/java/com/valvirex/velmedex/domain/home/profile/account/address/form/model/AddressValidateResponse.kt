/*
 * What validateAddress emits: validation_messages and suggested_addresses are nullable, while
 * address_change_status and normalized_address are declared non-null.
 */
package com.valvirex.velmedex.domain.home.profile.account.address.form.model

data class AddressValidateResponse(
    val match_accuracy: String,
    val address_change_status: AddressChangeStatusResponse,
    val validation_messages: List<ValidationMessage>?,
    val suggested_addresses: List<SuggestedAddressResponse>?,
    val normalized_address: SuggestedAddressResponse,
)
