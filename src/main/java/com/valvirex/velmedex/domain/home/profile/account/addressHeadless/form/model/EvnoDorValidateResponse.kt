/*
 * Holds the outcome of validating an address: an accuracy label, per-part change flags and the
 * normalized address, while messages and suggested addresses may be null.
 */
package com.valvirex.velmedex.domain.home.profile.account.addressHeadless.form.model

import com.valvirex.velmedex.domain.home.profile.account.address.form.model.ValidationMessage

data class EvnoDorValidateResponse(
    val match_accuracy: String,
    val address_change_status: EvnoDorChangeStatus,
    val validation_messages: List<ValidationMessage>?,
    val suggested_addresses: List<SuggestedEvnoDor>?,
    val normalized_address: SuggestedEvnoDor
)
