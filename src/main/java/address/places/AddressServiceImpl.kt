/*
 * Implements AddressDataSource by forwarding each operation to the matching AddressApi method and
 * passing the resulting Call to makeCall from BaseApiService, which turns it into a Result2 of the
 * address list or an AuthError. Ids, bodies and headers pass through unchanged, and no method adds
 * logic of its own. Changes to request shape or error mapping therefore belong in AddressApi's
 * annotations or in makeCall, not here.
 */
package address.places

import address.AddressDataSource
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.data.home.profile.account.address.headless.model.LegacyShippingAddressRequestBody
import com.valvirex.velmedex.domain.home.profile.account.address.model.AddressResponse
import com.valvirex.velmedex.framework.shared.BaseApiService

/**
 * addressService is the AddressApi the calls are built from; the class keeps no other state.
 */
class AddressServiceImpl(private val addressService: AddressApi) :
    BaseApiService(), AddressDataSource {
    override fun getShippingAddresses(microservicesHeader: Map<String, String>): Result2<List<AddressResponse>, AuthError> {
        return makeCall(addressService.getAddresses(microservicesHeader))
    }

    override fun deleteAddress(
        id: String,
        microservicesHeader: Map<String, String>
    ): Result2<List<AddressResponse>, AuthError> {
        return makeCall(addressService.deleteAddress(id, microservicesHeader))
    }

    override fun updateAddress(
        id: String,
        body: LegacyShippingAddressRequestBody,
        microservicesHeader: Map<String, String>
    ): Result2<List<AddressResponse>, AuthError> {
        return makeCall(addressService.updateAddress(id, body, microservicesHeader))
    }

    override fun addAddress(
        body: LegacyShippingAddressRequestBody,
        microservicesHeader: Map<String, String>
    ): Result2<List<AddressResponse>, AuthError> {
        return makeCall(addressService.addAddress(body, microservicesHeader))
    }
}
