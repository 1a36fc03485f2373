/*
 * Converts the address-validation service response into the domain AddressValidationResult that
 * AddressValidationUseCase consumes. The public method unpacks the response and passes the nested
 * parts to private extension functions. One copies the change flags, and another copies an address
 * and translates its verification status through the string table below. Null suggestion or
 * message lists become empty lists, so callers never receive null for those collections.
 */
package com.valvirex.velmedex.domain.home.shared.account.address

import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressChangeStatus
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressChangeStatusResponse
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidateResponse
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidationResult
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.SuggestedAddress
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.SuggestedAddressResponse

/**
 * Status values as the service sends them; VERIFIED, USER_OVERRIDDEN, NOT_VERIFIED and OTHER are
 * the only inputs that get translated.
 */
private const val VERIFICATION_STATUS_VERIFIED = "VERIFIED"
private const val VERIFICATION_STATUS_USER_OVERRIDDEN = "USER_OVERRIDDEN"
private const val VERIFICATION_STATUS_NOT_VERIFIED = "NOT_VERIFIED"
private const val VERIFICATION_STATUS_OTHER = "OTHER"
/**
 * Values produced by the translation; NOT_VERIFIED is both accepted and returned unchanged.
 */
private const val VERIFICATION_STATUS_AVS_SERVICE_DOWN = "AVS_SERVICE_DOWN"
private const val VERIFICATION_STATUS_AVS_VERIFIED = "AVS_VERIFIED"
private const val VERIFICATION_STATUS_USER_VERIFIED = "USER_VERIFIED"

/**
 * Holds no state, so AddressValidationUseCase simply creates a default instance.
 */
class AddressVerificationDomainMapper {

    fun mapAddressVerificationResponseToAddressValidateDomainResponse(
        response: AddressValidateResponse
    ) = with(response) {
        // The normalized address and each suggestion go through the same address mapping, so all
        // of them get translated statuses.
        AddressValidationResult(
            matchAccuracy = match_accuracy,
            normalizedAddress = normalized_address.getMappedAddress(),
            addressChangeStatus = address_change_status.getMappedAddressChangeStatus(),
            suggestedAddresses = suggested_addresses?.map { it.getMappedAddress() } ?: emptyList(),
            validationMessages = validation_messages ?: emptyList(),
        )
    }

    /**
     * Flags are copied as received, but countryCode is always "US", whatever country was
     * validated.
     */
    private fun AddressChangeStatusResponse.getMappedAddressChangeStatus() =
        AddressChangeStatus(
            addressLineChanged = address_line_changed,
            cityNameChanged = city_name_changed,
            stateCodeChanged = state_code_changed,
            postalCodeChanged = postal_code_changed,
            countryCode = "US"
        )

    private fun SuggestedAddressResponse.getMappedAddress() =
        SuggestedAddress(
            addressLine1 = address_line_1,
            addressLine2 = address_line_2,
            cityName = city_name,
            countyName = county_name,
            stateProvinceCode = state_province_code,
            postalCode = postal_code,
            countryCode = country_code,
            verificationStatus = verification_status.mapAddressVerificationStatus(),
            deliveryPointValidationIndicator = delivery_point_validation_indicator
        )

    // Translates the service's verification status into the app's status; unknown values give null.
    private fun String?.mapAddressVerificationStatus(): String? =
        when (this) {
            VERIFICATION_STATUS_VERIFIED -> VERIFICATION_STATUS_AVS_VERIFIED
            VERIFICATION_STATUS_USER_OVERRIDDEN -> VERIFICATION_STATUS_USER_VERIFIED
            // Example: "OTHER" is reported as AVS_SERVICE_DOWN, and a null status matches no
            // branch.
            VERIFICATION_STATUS_OTHER -> VERIFICATION_STATUS_AVS_SERVICE_DOWN
            VERIFICATION_STATUS_NOT_VERIFIED -> VERIFICATION_STATUS_NOT_VERIFIED
            else -> null
        }
}
