/*
 * Exposes the two third-party payment repository calls to callers, running them on a background
 * dispatcher. Each method takes the repository flow, passes it through catchWithUnknownError,
 * moves the upstream work onto the dispatcher, and conflates emissions.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.thirdpartyvendors

import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentInitializationRequestBody
import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentInitializationResponse
import com.valvirex.velmedex.domain.home.buy.checkout.model.ThirdPartyPaymentLearnMoreResponse
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class ThirdPartyPaymentsUseCase(
    private val thirdPartyPaymentsRepository: ThirdPartyPaymentsRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun getThirdPartyPaymentToken(
        paymentInitializationRequestBody: PaymentInitializationRequestBody
    ): Flow<Result<PaymentInitializationResponse, Error>> =
        thirdPartyPaymentsRepository.getThirdPartyPaymentToken(paymentInitializationRequestBody)
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()

    fun getThirdPartyPaymentLearnMoreInfo(paymentMode: String, purchaseAmount: String?, brand : String): Flow<Result<ThirdPartyPaymentLearnMoreResponse, Error>> =
        thirdPartyPaymentsRepository.getThirdPartyPaymentLearnMoreInfo(paymentMode, purchaseAmount, brand)
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()

}
