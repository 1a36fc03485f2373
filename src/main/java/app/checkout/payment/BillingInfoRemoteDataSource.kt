/*
 * Adapts the checkout billing endpoints to the BillingInfoDataSource contract. Each override gets
 * a Retrofit Call from BillingInfoService, with headers from buildHeaders, and passes it to
 * makeCall from BaseApiService. It returns that Result2 of CheckoutResponse or AuthError
 * unchanged. The class keeps no state beyond the injected service, so calls can come in any order.
 */
package app.checkout.payment

import app.ext.valueOrDefault
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.payment.BillingInfoDataSource
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutBillingCardIdBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutBillingInfoBody
import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutUpdateCardBody
import com.valvirex.velmedex.framework.shared.BaseApiService

class BillingInfoRemoteDataSource(
    private val billingInfoService: BillingInfoService
) : BaseApiService(), BillingInfoDataSource {

    /**
     * Submits a chosen card by its id. A null microserviceHeader sends the request with no extra
     * headers.
     */
    override fun sendPaymentCardId(
        cardIdBody: CheckoutBillingCardIdBody,
        microserviceHeader: String?
    ): Result2<CheckoutResponse, AuthError> {
        return makeCall(
            billingInfoService.postBillingCardId(cardIdBody, buildHeaders(microserviceHeader))
        )
    }

    /**
     * Submits full billing details, with the same header handling as sendPaymentCardId.
     */
    override fun sendPaymentInfo(
        billingInfo: CheckoutBillingInfoBody,
        microserviceHeader: String?
    ): Result2<CheckoutResponse, AuthError> {
        return makeCall(
            billingInfoService.postBillingInfo(billingInfo, buildHeaders(microserviceHeader))
        )
    }

    /**
     * Sends only the card update body, posted to the same path as the other two calls.
     */
    override fun updateCardExpirationDate(
        checkoutUpdateCardBody: CheckoutUpdateCardBody,
        microserviceHeader: String?
    ): Result2<CheckoutResponse, AuthError> {
        return makeCall(
            billingInfoService.postCardExpirationUpdate(checkoutUpdateCardBody, buildHeaders(microserviceHeader))
        )
    }

    // Sends the x-api-mode header only when a value is given.
    private fun buildHeaders(microserviceHeader: String?): Map<String, String> =
        microserviceHeader?.let { mapOf("x-api-mode" to it) }.valueOrDefault(emptyMap())
}
