/*
 * Declares the data source for a customer's shipping addresses. Every operation returns a Flow of
 * Result, so callers collect it and handle Success or Failure.
 */
package com.valvirex.velmedex.domain.home.profile.account.address

import com.valvirex.velmedex.domain.home.profile.account.address.model.AddressResponse
import com.valvirex.velmedex.domain.home.profile.account.address.model.ShippingAddress
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface ShippingAddressRepository {
    /**
     * This returns raw AddressResponse items, which callers map themselves, while add and update
     * take a domain ShippingAddress.
     */
    fun getShippingAddresses(customerId: String):  Flow<Result<List<AddressResponse>, Error>>
    fun addShippingAddress(customerId: String, shippingAddress: ShippingAddress):  Flow<Result<Unit, Error>>
    fun updateShippingAddress(customerId: String, shippingAddress: ShippingAddress) : Flow<Result<Unit, Error>>
    /**
     * Delete takes addressId before customerId, the reverse of the other methods.
     */
    fun deleteShippingAddress(addressId: String, customerId: String): Flow<Result<Unit, Error>>
}
