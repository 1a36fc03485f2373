/*
 * Starts PayPal and Afterpay draft orders through a DraftOrderRepository and returns each result
 * as a Flow of Checkout or Error. Both methods read the feature flag to choose the header value
 * and pass it to the repository. They then wrap the repository flow with catchWithUnknownError and
 * run the upstream work on the injected dispatcher, which defaults to IO. Finally they conflate
 * emissions, so a slow collector sees only the latest result.
 */
package com.valvirex.velmedex.domain.home.buy.checkout

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.buy.checkout.model.AfterpayDraftOrder
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalDraftOrder
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class CreateDraftOrderUseCase(
    private val draftOrderRepository: DraftOrderRepository,
    private val featureFlagHelper: FeatureFlagHelper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    // The microservice header is only sent when its feature flag is on.
    private fun getMicroserviceHeader() = if (featureFlagHelper.isBuyMicroServiceHeaderEnabled()) {
        "microservice"
    } else null

    /**
     * The flag is read when this method is called, not when the flow is collected, so a flag
     * change after the call does not alter the header this flow uses.
     */
    fun createPayPalDraftOrder(draftOrder: PayPalDraftOrder): Flow<Result<Checkout, Error>> {
        return draftOrderRepository.createPayPalDraftOrder(
                draftOrder,
                getMicroserviceHeader()
            )
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }

    fun createAfterpayDraftOrder(afterpayDraftOrder: AfterpayDraftOrder): Flow<Result<Checkout, Error>> {
        return draftOrderRepository.createAfterpayDraftOrder(
                afterpayDraftOrder,
                getMicroserviceHeader()
            )
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }

}
