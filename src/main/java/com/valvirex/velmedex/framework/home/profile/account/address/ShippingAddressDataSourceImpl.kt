/*
 * Implements the shipping address data source on top of the Retrofit service. Each method builds
 * query parameters, plus headers for add and update, creates the call and passes it to makeCall
 * from ErrorHandlerDataSource, which returns a Result with either the response body or an Error.
 * Nothing is cached or kept between calls.
 */
package com.valvirex.velmedex.framework.home.profile.account.address

import com.valvirex.velmedex.data.home.profile.account.address.ShippingAddressDataSource
import com.valvirex.velmedex.data.home.profile.account.address.model.ShippingAddressRequestBody
import com.valvirex.velmedex.domain.home.profile.account.address.model.AddressResponse
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class ShippingAddressDataSourceImpl constructor(private val shippingAddressService: ShippingAddressService
) : ErrorHandlerDataSource(), ShippingAddressDataSource {

    /**
     * Both parents declare buildHeaders, so the override names the ShippingAddressDataSource
     * version explicitly.
     */
    override fun buildHeaders(): Map<String, String> = super<ShippingAddressDataSource>.buildHeaders()

    override fun buildQueryParams(
        customerId: String,
        country: String?
    ): Map<String, String> =
        super<ShippingAddressDataSource>.buildQueryParams(customerId, country)

    override fun getShippingAddresses(
        customerId: String,
        country: String,
    ): Result<List<AddressResponse>, Error> {
        // The list read sends no headers, unlike add and update.
        return makeCall(
            shippingAddressService.getShippingAddresses(
                buildQueryParams(
                customerId,
                country
            )))
    }

    override fun addShippingAddress(
        customerId: String,
        body: ShippingAddressRequestBody,
    ): Result<Unit, Error> {
        // buildQueryParams is called with the customer id only, so the country comes from the
        // interface's default value.
        return makeCall(
            shippingAddressService.addShippingAddress(
            body,
            buildQueryParams(customerId),
            buildHeaders()
        ))
    }

    override fun updateShippingAddress(
        addressId: String,
        customerId: String,
        body: ShippingAddressRequestBody,
        country: String,
    ): Result<Unit, Error> {
        return makeCall(
            shippingAddressService.updateShippingAddress(
            addressId,
            body,
            buildQueryParams(customerId, country),
            buildHeaders()
        ))
    }

    override fun deleteShippingAddress(
        id: String,
        customerId: String,
    ): Result<Unit, Error> {
        // Like add, delete uses the default country and sends no headers.
        val call = shippingAddressService.deleteAddress(id, buildQueryParams(customerId))
        return makeCall(call)
    }
}
