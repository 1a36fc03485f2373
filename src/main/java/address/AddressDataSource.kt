/*
 * Declares the blocking operations on a shopper's shipping addresses: add, update, delete and
 * list. Each one takes a header map from the caller and returns a Result2 that holds either a list
 * of AddressResponse or an AuthError.
 */
package address

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.data.home.profile.account.address.headless.model.LegacyShippingAddressRequestBody
import com.valvirex.velmedex.domain.home.profile.account.address.model.AddressResponse

interface AddressDataSource {
    fun addAddress(
        body: LegacyShippingAddressRequestBody,
        microservicesHeader:Map<String,String>
    ): Result2<List<AddressResponse>, AuthError>

    fun updateAddress(
        id: String,
        body: LegacyShippingAddressRequestBody,
        microservicesHeader:Map<String,String>
    ): Result2<List<AddressResponse>, AuthError>

    fun deleteAddress(
        id: String,
        microservicesHeader:Map<String,String>
    ): Result2<List<AddressResponse>, AuthError>

    fun getShippingAddresses(microservicesHeader:Map<String,String>): Result2<List<AddressResponse>, AuthError>
}
