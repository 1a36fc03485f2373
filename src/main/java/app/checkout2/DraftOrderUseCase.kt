/*
 * Creates PayPal and Afterpay draft orders through DraftOrderRepository. Each call derives the
 * optional header from the experiment flag and passes the repository flow through
 * ResultFlowUtils.handle. It then moves upstream work to the dispatcher and conflates, the same
 * pattern as the checkout information use case.
 */
package app.checkout2

import app.experiment.ExperimentService
import app.result.AuthError
import app.result.Result2
import app.result.ResultMapper as ResultFlowUtils
import com.valvirex.velmedex.domain.home.buy.checkout.model.AfterpayDraftOrder
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalDraftOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.conflate

class DraftOrderUseCase(
    private val draftOrderRepository: DraftOrderRepository,
    private val featureFlagHelper: ExperimentService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * This is evaluated on every call rather than cached, so a flag change applies to the next
     * draft order. It returns "microservice" when isDarkMode is true, otherwise null.
     */
    private fun getMicroserviceHeader(): String? =
        if (featureFlagHelper.isDarkMode()) "microservice" else null

    /**
     * Both draft-order methods wrap the same way: ResultFlowUtils.handle, then flowOn with
     * dispatcher, then conflate.
     */
    fun createAfterpayDraftOrder(afterpayDraftOrder: AfterpayDraftOrder): Flow<Result2<Checkout, AuthError>> =
        ResultFlowUtils.handle(
            draftOrderRepository.createAfterpayDraftOrder(afterpayDraftOrder, getMicroserviceHeader())
        ).flowOn(dispatcher).conflate()

    /**
     * The PayPal model is passed on unchanged, and the header is computed when this is called,
     * before the flow is collected.
     */
    fun createPayPalDraftOrder(draftOrder: PayPalDraftOrder): Flow<Result2<Checkout, AuthError>> =
        ResultFlowUtils.handle(
            draftOrderRepository.createPayPalDraftOrder(draftOrder, getMicroserviceHeader())
        ).flowOn(dispatcher).conflate()
}
