/*
 * Fetches a PayPal token in one of two forms: V1 sends only headers, while V2 builds a request
 * body from the brand name plus a constant market and token type. Both wrap the optional
 * x-api-mode header the same way and hand PayPalService's Call to the inherited makeCall, which
 * yields a Result.
 */
package com.valvirex.velmedex.framework.home.shared.buy

import com.valvirex.velmedex.data.home.buy.checkout.paypal.PayPalDataSource
import com.valvirex.velmedex.data.home.buy.checkout.paypal.model.PayPalResponseV1
import com.valvirex.velmedex.data.home.buy.checkout.paypal.model.PayPalResponseV2
import com.valvirex.velmedex.data.home.buy.checkout.paypal.model.PayPalTokenRequestBody
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.common.utils.extensions.onNull

private const val US_MARKET = "US"

private const val CLIENT_TOKEN_TYPE = "Client"

class PayPalDataSourceImpl(private val payPalService: PayPalService) : ErrorHandlerDataSource(),
    PayPalDataSource {

    override fun getPayPalTokenV1(microserviceHeader: String?): Result<PayPalResponseV1, Error> {
        return makeCall(payPalService.getPayPalTokenV1(microserviceHeader?.let { mapOf("x-api-mode" to it) }.onNull(emptyMap())))
    }

    override fun getPayPalTokenV2(
        brandName: String,
        microserviceHeader: String?
    ): Result<PayPalResponseV2, Error> {
        // Only the brand varies between calls; market and token type are always US_MARKET and
        // CLIENT_TOKEN_TYPE, so brand "B" yields ("B", "US", "Client").
        val tokenBody = PayPalTokenRequestBody(brandName, US_MARKET, CLIENT_TOKEN_TYPE)
        return makeCall(
            payPalService.getPayPalTokenV2(
                tokenBody,
                microserviceHeader?.let { mapOf("x-api-mode" to it) }.onNull(emptyMap())
            )
        )
    }
}
