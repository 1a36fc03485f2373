/*
 * A remote data source that gets PayPal tokens through PayPalApi, either V1 by a header-only GET
 * or V2 by posting a request body. Both calls turn the optional microservice header into an
 * x-api-mode entry and hand the Call to makeCall from BaseApiService.
 */
package network.services

import com.valvirex.velmedex.data.home.buy.checkout.paypal.PayPalDataSource
import com.valvirex.velmedex.data.home.buy.checkout.paypal.model.PayPalResponseV2
import com.valvirex.velmedex.data.home.buy.checkout.paypal.model.PayPalTokenRequestBody
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.velmedex.framework.shared.BaseApiService
import app.ext.valueOrDefault

class PayPalRemoteSource(private val payPalService: PayPalApi) : BaseApiService(), PayPalDataSource {

    override fun getPayPalTokenV1(microserviceHeader: String?) = makeCall(
        payPalService.fetchPayPalTokenV1(headers = microserviceHeader?.let { mapOf("x-api-mode" to microserviceHeader) }
            .valueOrDefault(emptyMap()))
    )

    override fun getPayPalTokenV2(brandName: String, microserviceHeader: String?): Result<PayPalResponseV2, Error> {
        // Market and token type are fixed to "US" and "Client", so only the brand changes from
        // call to call.
        val paypalTokenRequestBody = PayPalTokenRequestBody(market = "US", token_type = "Client", brand = brandName)
        // The explicit Result<PayPalResponseV2, Error> return type pins down what makeCall must
        // produce here.
        return makeCall(
            payPalService.createPayPalToken(
                    paypalTokenRequestBody = paypalTokenRequestBody,
                    headers = microserviceHeader?.let { mapOf("x-api-mode" to microserviceHeader) }
                            .valueOrDefault(emptyMap())
            )
        )
    }
}
