/*
 * Implements AddressRepository on top of the headless data source. Each method returns a cold flow
 * that does one data-source call and emits its Result2 as the only value. Add and update first
 * turn the domain ShippingAddress into a request body with ShippingAddressDataMapper. Failures
 * reported as AuthError arrive inside the emitted result.
 */
package headless.address

import address2.AddressRepository
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.address.model.ShippingAddress
import com.valvirex.velmedex.domain.home.profile.account.addressHeadless.model.EvnoDorResponse
import shipping.ShippingAddressDataMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HeadlessShippingAddressRepositoryImpl(
    private val headlessShippingAddressDataSource: HeadlessShippingAddressDataSource,
    private val shippingAddressDataMapper: ShippingAddressDataMapper
) : AddressRepository {

    override fun addAddress(
        customerId: String,
        shippingAddress: ShippingAddress
    ): Flow<Result2<Unit, AuthError>> {
        // The mapping and the call sit inside the builder, so nothing runs until the flow is
        // collected. They run again on every collection, in the collector's coroutine.
        return flow {
            val requestBody = shippingAddressDataMapper.toRequestBody(shippingAddress)
            val result = headlessShippingAddressDataSource.addShippingAddress(customerId, requestBody)
            emit(result)
        }
    }

    override fun updateAddress(
        customerId: String,
        shippingAddress: ShippingAddress
    ): Flow<Result2<Unit, AuthError>> {
        return flow {
            val requestBody = shippingAddressDataMapper.toRequestBody(shippingAddress)
            // The target id comes from shippingAddress.id, so that id must name an existing
            // address.
            val result = headlessShippingAddressDataSource.putShippingAddress(shippingAddress.id, customerId, requestBody)
            emit(result)
        }
    }

    override fun getHeadlessAddresses(customerId: String): Flow<Result2<List<EvnoDorResponse>, AuthError>> {
        return flow {
            val result = headlessShippingAddressDataSource.fetchShippingAddresses(customerId)
            emit(result)
        }
    }

    override fun deleteAddress(
        id: String,
        customerId: String
    ): Flow<Result2<Unit, AuthError>> {
        return flow {
            val result = headlessShippingAddressDataSource.removeShippingAddress(id, customerId)
            emit(result)
        }
    }
}
