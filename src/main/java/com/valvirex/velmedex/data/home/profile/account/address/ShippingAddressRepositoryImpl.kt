/*
 * Exposes the address operations as flows, using the locale store to supply the country code that
 * the data source and mapper need. Each flow is cold: nothing runs until it is collected, and
 * every collection reads the country again, calls the data source once and emits exactly that one
 * Result. Any exception thrown inside the flow reaches the collector.
 */
package com.valvirex.velmedex.data.home.profile.account.address

import com.valvirex.velmedex.data.preferences.LocaleDataStore
import com.valvirex.velmedex.domain.home.profile.account.address.ShippingAddressRepository
import com.valvirex.velmedex.domain.home.profile.account.address.model.AddressResponse
import com.valvirex.velmedex.domain.home.profile.account.address.model.ShippingAddress
import com.valvirex.common.utils.domain.Error
import app.result.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ShippingAddressRepositoryImpl(
    private val shippingAddressDataSource: ShippingAddressDataSource,
    private val shippingAddressDataMapper: ShippingAddressDataMapper,
    private val dataStoreManager: LocaleDataStore
) : ShippingAddressRepository {
    /**
     * The country is read at collection time, so a later change in the locale store affects the
     * next collection.
     */
    override fun getShippingAddresses(customerId: String): Flow<Result<List<AddressResponse>, Error>> = flow {
        val countryCode = dataStoreManager.getCountryCode()
        val addresses = shippingAddressDataSource.getShippingAddresses(customerId, countryCode)
        emit(addresses)
    }

    override fun addShippingAddress(
        customerId: String,
        shippingAddress: ShippingAddress
    ): Flow<Result<Unit, Error>> = flow {
        val countryCode = dataStoreManager.getCountryCode()
        // The mapper places the stored country into the body, so any country on the domain address
        // is ignored.
        val address = shippingAddressDataSource.addShippingAddress(
            customerId,
            shippingAddressDataMapper.toHeadlessShippingAddressRequestBody(shippingAddress, countryCode)
        )
        emit(address)
    }

    override fun updateShippingAddress(
        customerId: String,
        shippingAddress: ShippingAddress
    ): Flow<Result<Unit, Error>> = flow {
        val countryCode = dataStoreManager.getCountryCode()
        // The same country code goes into the body and is also passed as a separate argument, and
        // the id comes from the address itself.
        val address = shippingAddressDataSource.updateShippingAddress(
            shippingAddress.id,
            customerId,
            shippingAddressDataMapper.toHeadlessShippingAddressRequestBody(shippingAddress, countryCode),
            countryCode
        )
        emit(address)
    }

    override fun deleteShippingAddress(
        id: String,
        customerId: String
    ): Flow<Result<Unit, Error>> = flow {
        // This is the only operation that never reads the locale store.
        val address = shippingAddressDataSource.deleteShippingAddress(id, customerId)
        emit(address)
    }
}
