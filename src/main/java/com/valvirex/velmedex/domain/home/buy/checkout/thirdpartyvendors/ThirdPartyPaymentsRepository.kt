/*
 * Declares the data source for third-party payments: requesting a payment token from an
 * initialization request, and fetching learn-more info for a payment mode and brand, each
 * delivered as a flow of results.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.thirdpartyvendors

import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentInitializationRequestBody
import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentInitializationResponse
import com.valvirex.velmedex.domain.home.buy.checkout.model.ThirdPartyPaymentLearnMoreResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface ThirdPartyPaymentsRepository {
    fun getThirdPartyPaymentToken(paymentInitializationRequestBody: PaymentInitializationRequestBody): Flow<Result<PaymentInitializationResponse, Error>>

    /**
     * purchaseAmount is nullable, so learn-more info can be requested without an amount.
     */
    fun getThirdPartyPaymentLearnMoreInfo(paymentMode: String, purchaseAmount: String?, brand: String): Flow<Result<ThirdPartyPaymentLearnMoreResponse, Error>>
}
