/*
 * Turns an address validation response into the domain AddressValidationResult. Only
 * toAddressValidationResult is public. It sends the normalized address and every suggestion
 * through one private converter and the change flags through another, and it uses empty lists when
 * suggestions or messages are null. The mapper keeps no state, so one instance can be reused.
 */
package app.address.form

import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressChangeStatus
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidationResult
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.SuggestedAddress
import com.valvirex.velmedex.domain.home.profile.account.addressHeadless.form.model.EvnoDorChangeStatus
import com.valvirex.velmedex.domain.home.profile.account.addressHeadless.form.model.EvnoDorValidateResponse
import com.valvirex.velmedex.domain.home.profile.account.addressHeadless.form.model.SuggestedEvnoDor

internal class AddressValidationMapper() {
    /**
     * Copies each field across by name; only verification_status is rewritten, through
     * mapVerificationStatus.
     */
    private fun toSuggestedAddress(address: SuggestedEvnoDor): SuggestedAddress = SuggestedAddress(
        addressLine1 = address.address_line_1,
        addressLine2 = address.address_line_2,
        cityName = address.city_name,
        countyName = address.county_name,
        stateProvinceCode = address.state_province_code,
        postalCode = address.postal_code,
        countryCode = address.country_code,
        verificationStatus = address.verification_status.mapVerificationStatus(),
        deliveryPointValidationIndicator = address.delivery_point_validation_indicator,
    )

    /**
     * countryCode is always set to "US", whatever the response holds; the four changed flags are
     * copied as they are.
     */
    private fun toAddressChangeStatus(status: EvnoDorChangeStatus): AddressChangeStatus = AddressChangeStatus(
        addressLineChanged = status.address_line_changed,
        cityNameChanged = status.city_name_changed,
        stateCodeChanged = status.state_code_changed,
        postalCodeChanged = status.postal_code_changed,
        countryCode = "US",
    )

    /**
     * Translates the service's status to the domain's label, e.g. "OTHER" becomes
     * "AVS_SERVICE_DOWN"; null or any other value gives null.
     */
    private fun String?.mapVerificationStatus(): String? = when (this) {
        "VERIFIED" -> "AVS_VERIFIED"
        "NOT_VERIFIED" -> "NOT_VERIFIED"
        "USER_OVERRIDDEN" -> "USER_VERIFIED"
        "OTHER" -> "AVS_SERVICE_DOWN"
        else -> null
    }

    fun toAddressValidationResult(response: EvnoDorValidateResponse): AddressValidationResult {
        val matchAccuracy = response.match_accuracy
        val address = toSuggestedAddress(response.normalized_address)
        val status = toAddressChangeStatus(response.address_change_status)
        // A null suggestion list becomes empty; otherwise each entry is converted in order.
        val suggestedAddresses = response.suggested_addresses?.map {
            toSuggestedAddress(it)
        } ?: emptyList()
        val validationMessages = response.validation_messages ?: emptyList()

        return AddressValidationResult(
            matchAccuracy = matchAccuracy,
            normalizedAddress = address,
            addressChangeStatus = status,
            suggestedAddresses = suggestedAddresses,
            validationMessages = validationMessages,
        )
    }
}
