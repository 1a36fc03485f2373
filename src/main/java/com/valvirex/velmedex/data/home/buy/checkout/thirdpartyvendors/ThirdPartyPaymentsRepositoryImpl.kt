/*
 * Adapts the blocking data source to the Flow-based repository interface. Each method returns a
 * cold flow that makes one data-source call when collected, emits that Result once and completes.
 * Nothing is cached, so each collection repeats the call. No dispatcher is set, so the call runs
 * in the collector's context.
 */
package com.valvirex.velmedex.data.home.buy.checkout.thirdpartyvendors

import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentInitializationRequestBody
import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentInitializationResponse
import com.valvirex.velmedex.domain.home.buy.checkout.model.ThirdPartyPaymentLearnMoreResponse
import com.valvirex.velmedex.domain.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsRepository
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ThirdPartyPaymentsRepositoryImpl(
    private val thirdPartyPaymentsDataSource: ThirdPartyPaymentsDataSource,
) : ThirdPartyPaymentsRepository {

    /**
     * Building the flow does not touch the data source. The request body is captured here and used
     * only when the flow is collected.
     */
    override fun getThirdPartyPaymentToken(paymentInitializationRequestBody: PaymentInitializationRequestBody):
            Flow<Result<PaymentInitializationResponse, Error>> =
        flow {
            // An exception thrown by the data source reaches the collector. Only Result values are
            // emitted.
            emit(thirdPartyPaymentsDataSource.getThirdPartyPaymentToken(paymentInitializationRequestBody))
        }

    override fun getThirdPartyPaymentLearnMoreInfo(
        paymentMode: String,
        purchaseAmount: String?,
        brand: String
    ): Flow<Result<ThirdPartyPaymentLearnMoreResponse, Error>> =
        flow {
            // Arguments pass through unchanged, including a null purchaseAmount.
            emit(thirdPartyPaymentsDataSource.getThirdPartyPaymentLearnMoreInfo(paymentMode, purchaseAmount, brand))
        }
}
