/*
 * Defines the blocking address operations that the repository calls, each returning a Result with
 * either a value or an Error. Through ShippingAddressDataSourceHelper, implementations also get
 * the shared headers and query parameters.
 */
package com.valvirex.velmedex.data.home.profile.account.address

import com.valvirex.velmedex.data.home.profile.account.address.model.ShippingAddressRequestBody
import com.valvirex.velmedex.domain.home.profile.account.address.model.AddressResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface ShippingAddressDataSource : ShippingAddressDataSourceHelper {
    /**
     * The country is passed on its own because the list is fetched per country.
     */
    fun getShippingAddresses(customerId: String, country: String): Result<List<AddressResponse>, Error>

    fun addShippingAddress(customerId: String, body: ShippingAddressRequestBody): Result<Unit, Error>

    fun updateShippingAddress(
        addressId: String,
        customerId: String,
        body: ShippingAddressRequestBody,
        country: String
    ): Result<Unit, Error>

    /**
     * Unlike the other calls, deletion takes no country.
     */
    fun deleteShippingAddress(id: String, customerId: String): Result<Unit, Error>
}
