/*
 * Sends checkout shipping details, as either a general body or a UPS-specific body. Each call
 * takes an optional microservice header and returns a CheckoutResponse or an AuthError.
 */
package app.shipping3

import app.result.AuthError
import app.result.Result as Outcome
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutShippingInfoBody
import com.valvirex.velmedex.data.home.buy.checkout.model.ups.ShippingInfoUPSBody

interface CheckoutDataSource {

    fun submitShippingInfo(
        shippingInfo: CheckoutShippingInfoBody,
        microserviceHeader: String?,
    ): Outcome<CheckoutResponse, AuthError>

    fun submitUpsShippingInfo(
        shippingInfo: ShippingInfoUPSBody,
        microserviceHeader: String?,
    ): Outcome<CheckoutResponse, AuthError>
}
