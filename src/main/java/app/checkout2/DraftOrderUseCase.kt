package app.checkout2

import app.experiment.ExperimentService
import app.result.AuthError
import app.result.Result2
import app.result.ResultMapper as ResultFlowUtils
import com.valvirex.velmedex.domain.home.buy.checkout.model.AfterpayDraftOrder
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalDraftOrder
import fn0.h_2
import fn0.j_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.d1_2

class DraftOrderUseCase(
    private val draftOrderRepository: DraftOrderRepository,
    private val featureFlagHelper: ExperimentService,
    private val dispatcher: CoroutineDispatcher = d1_2.b()
) {
    /**
     * The flag is read on every call, so a flag change affects the next draft order without
     * rebuilding this use case.
     */
    private fun getMicroserviceHeader(): String? =
        if (featureFlagHelper.isDarkMode()) "microservice" else null

    /**
     * Both draft-order methods wrap the same way: ResultFlowUtils.handle, then j_2.J with
     * dispatcher, then j_2.p.
     */
    fun createAfterpayDraftOrder(afterpayDraftOrder: AfterpayDraftOrder): h_2<Result2<Checkout, AuthError>> =
        j_2.p(
            j_2.J(
                ResultFlowUtils.handle(
                    draftOrderRepository.createAfterpayDraftOrder(afterpayDraftOrder, getMicroserviceHeader())
                ),
                dispatcher
            )
        )

    fun createPayPalDraftOrder(draftOrder: PayPalDraftOrder): h_2<Result2<Checkout, AuthError>> =
        j_2.p(
            j_2.J(
                ResultFlowUtils.handle(
                    draftOrderRepository.createPayPalDraftOrder(draftOrder, getMicroserviceHeader())
                ),
                dispatcher
            )
        )
}
