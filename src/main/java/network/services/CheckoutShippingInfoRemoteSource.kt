/*
 * A remote data source that sends checkout shipping information through CheckoutShippingInfoApi.
 * It hands each Retrofit Call to makeCall from BaseApiService, so the return types come from
 * makeCall and the CheckoutDataSource contract.
 */
package network.services

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutShippingInfoBody
import com.valvirex.velmedex.data.home.buy.checkout.model.ups.ShippingInfoUPSBody
import com.valvirex.velmedex.framework.shared.BaseApiService
import app.shipping3.CheckoutDataSource
import app.ext.valueOrDefault

class CheckoutShippingInfoRemoteSource(private val service: CheckoutShippingInfoApi) : BaseApiService(),
    CheckoutDataSource {
    override fun submitShippingInfo(
        shippingInfo: CheckoutShippingInfoBody,
        microserviceHeader: String?,
    ) = makeCall(
        service.postShippingInfo(
            checkoutShippingInfoBody = shippingInfo,
            headers = microserviceHeader?.let { mapOf("x-api-mode" to microserviceHeader) }
                .valueOrDefault(emptyMap())
        )
    )

    /**
     * This uses the same header rule as submitShippingInfo but sends the UPS body.
     */
    override fun submitUpsShippingInfo(
        shippingInfo: ShippingInfoUPSBody,
        microserviceHeader: String?,
    ) = makeCall(
        service.postUpsShippingInfo(
            checkoutShippingInfoBody = shippingInfo,
            headers = microserviceHeader?.let { mapOf("x-api-mode" to microserviceHeader) }
                .valueOrDefault(emptyMap())
        )
    )
}
