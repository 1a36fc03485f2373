package network.services

import com.valvirex.velmedex.data.home.buy.checkout.paypal.PayPalDataSource
import com.valvirex.velmedex.data.home.buy.checkout.paypal.model.PayPalTokenRequestBody
import com.valvirex.velmedex.framework.shared.BaseApiService
import app.ext.valueOrDefault

class PayPalRemoteSource(private val payPalService: PayPalApi) : BaseApiService(), PayPalDataSource {

    /**
     * V1 needs no request body. A null microserviceHeader sends no x-api-mode header.
     */
    override fun getPayPalTokenV1(microserviceHeader: String?) = makeCall(
        payPalService.fetchPayPalTokenV1(headers = microserviceHeader?.let { mapOf("x-api-mode" to microserviceHeader) }
            .valueOrDefault(emptyMap()))
    )

    override fun getPayPalTokenV2(brandName: String, microserviceHeader: String?): Result2<PayPalResponseV2, AuthError> {
        // V2 always sends country "US" and identifier type "Client". Only source varies, and it is
        // taken from brandName.
        val paypalTokenRequestBody = PayPalTokenRequestBody(countryCode = "US", clientIdentifierType = "Client", source = brandName)
        return makeCall(
            payPalService.createPayPalToken(
                    paypalTokenRequestBody = paypalTokenRequestBody,
                    headers = microserviceHeader?.let { mapOf("x-api-mode" to microserviceHeader) }
                            .valueOrDefault(emptyMap())
            )
        )
    }
}
