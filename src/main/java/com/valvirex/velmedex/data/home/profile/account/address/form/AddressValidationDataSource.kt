/*
 * Declares the data-layer contract for address validation: it takes a validation body and returns
 * either a response or an Error wrapped in a Result.
 */
package com.valvirex.velmedex.data.home.profile.account.address.form

import com.valvirex.velmedex.data.home.profile.account.address.ShippingAddressDataSourceHelper
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidateBody
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.AddressValidateResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface AddressValidationDataSource: ShippingAddressDataSourceHelper {
    /**
     * The call is synchronous, and the repository wraps it in a flow, so it runs wherever that
     * flow is collected.
     */
    fun validateAddress(body: AddressValidateBody): Result<AddressValidateResponse, Error>
}
