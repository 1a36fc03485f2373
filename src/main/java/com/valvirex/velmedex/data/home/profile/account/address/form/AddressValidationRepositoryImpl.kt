/*
 * Adapts the synchronous validation data source to the domain repository's Flow-based API. Each
 * call builds a cold flow that runs one validation when collected and emits its single Result.
 */
package com.valvirex.velmedex.data.home.profile.account.address.form

import com.valvirex.velmedex.domain.home.profile.account.address.form.AddressValidationRepository
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidateBody
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidateResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddressValidationRepositoryImpl(private val addressValidationDataSource: AddressValidationDataSource):
    AddressValidationRepository {

    override fun validateAddress(body: AddressValidateBody): Flow<Result<AddressValidateResponse, Error>> {
        return flow {
            // Nothing runs until the flow is collected, and each collection repeats the request. A
            // reported failure arrives as an Error value inside the emitted Result rather than
            // ending the flow.
            emit(addressValidationDataSource.validateAddress(body))
        }
    }
}
