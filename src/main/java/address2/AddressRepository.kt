/*
 * Declares how a customer's shipping addresses are loaded, deleted, added and updated, each call
 * keyed by customer id and returning a Flow of Result2 holding either the payload or an AuthError.
 */
package address2

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.address.model.ShippingAddress
import com.valvirex.velmedex.domain.home.profile.account.addressHeadless.model.EvnoDorResponse
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for customer addresses.
 */
interface AddressRepository {
    fun getHeadlessAddresses(customerId: String): Flow<Result2<List<EvnoDorResponse>, AuthError>>
    fun deleteAddress(id: String, customerId: String): Flow<Result2<Unit, AuthError>>
    fun addAddress(customerId: String, shippingAddress: ShippingAddress): Flow<Result2<Unit, AuthError>>
    fun updateAddress(customerId: String, shippingAddress: ShippingAddress): Flow<Result2<Unit, AuthError>>
}
