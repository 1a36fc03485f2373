/*
 * Sends a shipping address to the address-validation repository and returns the outcome in domain
 * form. validateShippingAddress packs its parameters into an AddressValidateBody, maps only
 * Success values through AddressVerificationDomainMapper and re-emits Failure unchanged. The
 * catch, flowOn and conflate chain is attached after map, so it also covers the mapping step,
 * which runs on the dispatcher too.
 */
package com.valvirex.velmedex.domain.home.shared.account.address.form

import com.valvirex.velmedex.domain.home.profile.account.address.form.AddressValidationRepository
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidateBody
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidationInfo
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidationResult
import com.valvirex.velmedex.domain.home.shared.account.address.AddressVerificationDomainMapper
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The mapper and dispatcher have defaults, so only the repository must be supplied.
 */
class AddressValidationUseCase(
    private val addressValidationRepository: AddressValidationRepository,
    private val mapper: AddressVerificationDomainMapper = AddressVerificationDomainMapper(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Example: validateShippingAddress("1 Main St", "Austin", "TX", "78701") sends addressLine2 as
     * null and countryCode as "US"; positional callers must pass the state before the postal code.
     */
    fun validateShippingAddress(
        addressLine1: String,
        cityName: String,
        stateProvinceCode: String,
        postalCode: String,
        addressLine2: String? = null,
        countryCode: String = "US",
    ): Flow<Result<AddressValidationResult, Error>> = addressValidationRepository.validateAddress(
        AddressValidateBody(
            address = AddressValidationInfo(
                address_line_1 = addressLine1,
                city_name = cityName,
                postal_code = postalCode,
                country_code = countryCode,
                address_line_2 = addressLine2,
                state_province_code = stateProvinceCode
            )
        )
    ).map { result ->
        when (result) {
            is Success -> Success(mapper.mapAddressVerificationResponseToAddressValidateDomainResponse(result.value))
            is Failure -> result
        }
    }
        .catchWithUnknownError().flowOn(dispatcher).conflate()
}
