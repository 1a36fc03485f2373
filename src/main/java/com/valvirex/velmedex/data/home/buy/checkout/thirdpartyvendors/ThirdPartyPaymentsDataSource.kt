/*
 * Declares the blocking source that the repository wraps. One call turns an initialization body
 * into a payment token response, the other fetches learn-more info. Both report success or Error
 * through Result.
 */
package com.valvirex.velmedex.data.home.buy.checkout.thirdpartyvendors

import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentInitializationRequestBody
import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentInitializationResponse
import com.valvirex.velmedex.domain.home.buy.checkout.model.ThirdPartyPaymentLearnMoreResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface ThirdPartyPaymentsDataSource {
    fun getThirdPartyPaymentToken(paymentInitializationRequestBody: PaymentInitializationRequestBody): Result<PaymentInitializationResponse, Error>
    /**
     * purchaseAmount is a nullable String, so callers may leave it out, and any amount formatting
     * is up to them.
     */
    fun getThirdPartyPaymentLearnMoreInfo(
        paymentMode: String,
        purchaseAmount: String?,
        brand: String
    ): Result<ThirdPartyPaymentLearnMoreResponse, Error>
}
