/*
 * A remote data source that creates Afterpay or PayPal draft orders through DraftOrderApi and
 * wraps each Call with makeCall from BaseApiService. Each method turns an optional microservice
 * header into the header map the API needs.
 */
package network.services

import com.valvirex.velmedex.data.home.buy.checkout.DraftOrderDataSource
import com.valvirex.velmedex.domain.home.buy.checkout.model.AfterpayDraftOrder
import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalDraftOrder
import com.valvirex.velmedex.framework.shared.BaseApiService
import app.ext.valueOrDefault

class DraftOrderRemoteSource(private val draftOrderService: DraftOrderApi) : BaseApiService(),
    DraftOrderDataSource {
    override fun createAfterpayDraftOrder(
        afterpayDraftOrder: AfterpayDraftOrder,
        microserviceHeader: String?
    ) = makeCall(
        draftOrderService.createAfterpayDraftOrder(
            afterpayDraftOrder = afterpayDraftOrder,
            headers = microserviceHeader?.let { mapOf("x-api-mode" to microserviceHeader) }
                .valueOrDefault(emptyMap())
        )
    )

    /**
     * This is the same header handling as the Afterpay method, applied to the PayPal draft order
     * body.
     */
    override fun createPayPalDraftOrder(
        payPalDraftOrder: PayPalDraftOrder,
        microserviceHeader: String?
    ) = makeCall(
        draftOrderService.createPayPalDraftOrder(
            payPalDraftOrder = payPalDraftOrder,
            headers = microserviceHeader?.let { mapOf("x-api-mode" to microserviceHeader) }
                .valueOrDefault(emptyMap())
        )
    )
}
