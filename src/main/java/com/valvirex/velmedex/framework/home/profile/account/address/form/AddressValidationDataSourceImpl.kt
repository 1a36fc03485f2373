/*
 * Implements the address validation data source by handing the request to the Retrofit service,
 * together with headers from the inherited buildHeaders. The inherited makeCall then turns the
 * outcome into a Result holding either the response or an Error.
 */
package com.valvirex.velmedex.framework.home.profile.account.address.form

import com.valvirex.velmedex.data.home.profile.account.address.form.AddressValidationDataSource
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidateBody
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidateResponse
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

internal class AddressValidationDataSourceImpl(
    private val addressValidationService: AddressValidationService
) : ErrorHandlerDataSource(), AddressValidationDataSource {

    override fun validateAddress(body: AddressValidateBody): Result<AddressValidateResponse, Error> {
        // Building the Retrofit Call here does not send the request. makeCall receives the
        // unexecuted Call and decides how it is run and how failures map to Error.
        return makeCall(
            call = addressValidationService.validateAddress(
                body = body,
                headers = buildHeaders()
            )
        )
    }
}
