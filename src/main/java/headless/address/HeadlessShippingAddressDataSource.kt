/*
 * Declares the non-suspending shipping-address calls for one customer, each returning a Result2
 * holding either its value or an AuthError; the repository wraps each call in a flow.
 */
package headless.address

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.data.home.profile.account.address.headless.model.HeadlessShippingAddressRequestBody
import com.valvirex.velmedex.domain.home.profile.account.addressHeadless.model.EvnoDorResponse
import shipping.ShippingAddressDataSource

interface HeadlessShippingAddressDataSource: ShippingAddressDataSource {

    /**
     * Sends body as the new content of the address named by addressId under customerId.
     */
    fun putShippingAddress(
        addressId: String,
        customerId: String,
        body: HeadlessShippingAddressRequestBody
    ): Result2<Unit, AuthError>

    fun removeShippingAddress(
        id: String,
        customerId: String
    ): Result2<Unit, AuthError>

    fun addShippingAddress(
        customerId: String,
        body: HeadlessShippingAddressRequestBody
    ): Result2<Unit, AuthError>

    fun fetchShippingAddresses(
        customerId: String
    ): Result2<List<EvnoDorResponse>, AuthError>
}
