/*
 * Validates a shipping address against one of two backends, chosen per call, and returns the
 * outcome as a flow of Result2 values. When the headless flag is on, the fields are packed into an
 * EvnoDorValidateBody and sent through the second AddressValidationApi. The ValidateAddressFlow
 * wrapper then maps each response to AddressValidationResult before asResultFlow. Otherwise the
 * fields go into an AddressValidationBody with an optional header map. Both paths move upstream
 * work onto the injected dispatcher and drop a result equal to the one just emitted.
 */
package app.address3

import address.validation.AddressValidationApi
import app.address.form.AddressValidationMapper
import app.flow.asResultFlow
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressInfoValidate
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidationBody
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidationResult
import com.valvirex.velmedex.domain.home.profile.account.addressHeadless.form.model.EvnoDorValidateBody
import com.valvirex.velmedex.domain.home.profile.account.addressHeadless.form.model.EvnoDorValidateResponse
import com.valvirex.velmedex.domain.home.profile.account.addressHeadless.form.model.EvnoDorValidationInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

/**
 * The mapper defaults to a new AddressValidationMapper and the dispatcher to Dispatchers.IO, and a
 * caller can pass either one in instead.
 */
class AddressValidationUseCase(
    private val addressValidationRepository: AddressValidationApi,
    private val evnoDorRepository: address3.AddressValidationApi,
    private val mapper: AddressValidationMapper = AddressValidationMapper(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    fun validateShippingAddress(
        addressLine1: String,
        cityName: String,
        stateProvinceCode: String,
        postalCode: String,
        addressLine2: String? = null,
        xAppNameHeader: String?,
        headlessShippingAddressEnabled: Boolean,
        countryCode: String = "US"
    ): Flow<Result2<AddressValidationResult, AuthError>> {
        // Only this flag decides the backend, and the other repository is not called at all for
        // the request.
        return if (headlessShippingAddressEnabled) {
            val headlessValidateRequest = EvnoDorValidateBody(
                EvnoDorValidationInfo(
                    city = cityName,
                    addressLine1 = addressLine1,
                    addressLine2 = addressLine2,
                    postalCode = postalCode,
                    countryCode = countryCode,
                    stateProvinceCode = stateProvinceCode
                )
            )
            // The mapping wrapper sits before asResultFlow, so asResultFlow already receives
            // AddressValidationResult values. flowOn moves the request and the mapping onto the
            // dispatcher, and distinctUntilChanged after it suppresses consecutive equal results.
            ValidateAddressFlow(evnoDorRepository.validateAddress(headlessValidateRequest))
                .asResultFlow()
                .flowOn(dispatcher)
                .distinctUntilChanged()
        } else {
            // The repository on this path already yields the result type that is returned, so no
            // mapper step is needed.
            val validateBody = AddressValidationBody(
                AddressInfoValidate(
                    address1 = addressLine1,
                    address2 = addressLine2,
                    city = cityName,
                    zipCode = postalCode,
                    state = stateProvinceCode,
                    country = countryCode
                )
            )
            // A null xAppNameHeader gives an empty map, so the header is left out of the map
            // rather than carrying a null value.
            val headers = xAppNameHeader?.let {
                mapOf("X-App-Name" to it)
            } ?: emptyMap()

            addressValidationRepository.validateAddress(
                validateAddress = validateBody,
                headers = headers
            ).asResultFlow().flowOn(dispatcher).distinctUntilChanged()
        }
    }

    /**
     * Both this class and its collector are inner so that emit can reach the enclosing use case's
     * mapper.
     */
    inner class ValidateAddressFlow(
        private val source: Flow<Result2<EvnoDorValidateResponse, AuthError>>
    ) : Flow<Result2<AddressValidationResult, AuthError>> {

        /**
         * A new collector is built for every collect call, so each collection subscribes to source
         * afresh and keeps no state between collections.
         */
        override suspend fun collect(collector: FlowCollector<Result2<AddressValidationResult, AuthError>>) {
            val mappingCollector = AddressMappingCollector(collector)
            source.collect(mappingCollector)
        }

        inner class AddressMappingCollector(
            private val collector: FlowCollector<Result2<AddressValidationResult, AuthError>>
        ) : FlowCollector<Result2<EvnoDorValidateResponse, AuthError>> {
            override suspend fun emit(value: Result2<EvnoDorValidateResponse, AuthError>) {
                // Only a Success payload goes through the mapper. A Failure holds no success
                // value, so it is passed on unchanged with the same AuthError.
                val mappedResult: Result2<AddressValidationResult, AuthError> = when (value) {
                    is Success -> {
                        Success(mapper.toAddressValidationResult(value.value))
                    }
                    is Failure -> value
                }
                // Exactly one mapped value is emitted per source value, in the source's order.
                collector.emit(mappedResult)
            }
        }
    }

}
