/*
 * Declares how a checkout's shipping method is changed: either as a UPS method paired with a UPS
 * address, or by method id and type id. Both return a flow of Result2 that carries the updated
 * Checkout or an AuthError.
 */
package app.checkout.shipping

import com.valvirex.velmedex.domain.home.buy.checkout.model.AddressUPS
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingMethodUPS
import app.result.AuthError
import app.result.Result2
import kotlinx.coroutines.flow.Flow

interface ShippingInfoRepository {
    fun updateUpsShippingMethod(address: AddressUPS, shippingMethod: ShippingMethodUPS, microserviceHeader: String?): Flow<Result2<Checkout, AuthError>>
    /**
     * Every argument here is nullable, so implementations must accept missing ids, address or
     * person.
     */
    fun updateShippingMethod(shippingMethodId: String?,shippingMethodTypeId:String?, address: CheckoutAddress?, person: Person?, microserviceHeader: String?): Flow<Result2<Checkout, AuthError>>


}
