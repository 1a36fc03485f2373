/*
 * Defines how an address is sent for validation: the outcome arrives as a Flow of Result holding
 * either the response or an Error.
 */
package com.valvirex.velmedex.domain.home.profile.account.address.form

import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidateBody
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidateResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface AddressValidationRepository {
    fun validateAddress(body: AddressValidateBody): Flow<Result<AddressValidateResponse, Error>>
}
