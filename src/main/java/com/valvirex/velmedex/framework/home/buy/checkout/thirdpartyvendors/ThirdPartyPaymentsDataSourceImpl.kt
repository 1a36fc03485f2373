/*
 * Adapts the third-party payment REST calls to the data-layer ThirdPartyPaymentsDataSource
 * contract. Each method builds a Retrofit Call from ThirdPartyPaymentsService and hands it to
 * makeCall, inherited from ErrorHandlerDataSource, which turns it into the Result returned to
 * callers. No state is kept between calls.
 */
package com.valvirex.velmedex.framework.home.buy.checkout.thirdpartyvendors

import com.valvirex.velmedex.data.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsDataSource
import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentInitializationRequestBody
import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentInitializationResponse
import com.valvirex.velmedex.domain.home.buy.checkout.model.ThirdPartyPaymentLearnMoreResponse
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class ThirdPartyPaymentsDataSourceImpl(private val thirdPartyPaymentsService: ThirdPartyPaymentsService) :
    ErrorHandlerDataSource(), ThirdPartyPaymentsDataSource {

    override fun getThirdPartyPaymentToken(paymentInitializationRequestBody: PaymentInitializationRequestBody): Result<PaymentInitializationResponse, Error> {
        return makeCall(thirdPartyPaymentsService.getThirdPartyPaymentClientToken(paymentInitializationRequestBody))
    }

    /**
     * Only three arguments are passed, so the service's locale parameter always takes its default
     * value. A null purchaseAmount is passed through unchanged.
     */
    override fun getThirdPartyPaymentLearnMoreInfo(paymentMode: String, purchaseAmount: String?, brand: String):
            Result<ThirdPartyPaymentLearnMoreResponse, Error> {
        return makeCall(thirdPartyPaymentsService.getThirdPartyPaymentLearnMoreInfo(paymentMode, purchaseAmount, brand))
    }
}
