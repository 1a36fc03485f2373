/*
 * Bundles an address validation outcome with no behavior: match accuracy, normalized address,
 * change flags, suggested addresses and messages.
 */
package com.valvirex.velmedex.domain.home.profile.account.address.form.model

/**
 * AddressValidationResult represents the result of an address validation.
 */
data class AddressValidationResult(
    val matchAccuracy: String,
    val normalizedAddress: SuggestedAddress,
    val addressChangeStatus: AddressChangeStatus,
    val suggestedAddresses: List<SuggestedAddress>,
    val validationMessages: List<ValidationMessage>
) {
    companion object {
        /**
         * Compile-time constant country code, readable without any instance.
         */
        const val DEFAULT_COUNTRY = "US"
    }
}
