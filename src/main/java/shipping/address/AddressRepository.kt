/*
 * Declares how shipping addresses are fetched, added and updated. Every operation takes a map of
 * request headers and returns a Flow of Result2 that carries either a list of AddressResponse or
 * an AuthError.
 */
package shipping.address

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.address.model.AddressResponse
import com.valvirex.velmedex.domain.home.profile.account.address.model.ShippingAddress
import kotlinx.coroutines.flow.Flow

interface AddressRepository {
    fun fetchAddresses(microservicesHeader: Map<String, String>): Flow<Result2<List<AddressResponse>, AuthError>>

    /**
     * Even a lookup by a single id yields a list of responses rather than one item.
     */
    fun fetchAddressById(
        id: String,
        microservicesHeader: Map<String, String>
    ): Flow<Result2<List<AddressResponse>, AuthError>>

    fun addAddress(
        shippingAddress: ShippingAddress,
        microservicesHeader: Map<String, String>
    ): Flow<Result2<List<AddressResponse>, AuthError>>

    fun updateAddress(
        shippingAddress: ShippingAddress,
        microservicesHeader: Map<String, String>
    ): Flow<Result2<List<AddressResponse>, AuthError>>
}
