package app.checkout2

import app.experiment.ExperimentService
import app.result.AuthError
import app.result.Result2
import app.result.ResultMapper as ResultFlowUtils
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.RedeemPoints
import fn0.h_2
import fn0.j_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.d1_2

class RedeemPointsUseCase(
    private val repository: RedeemPointsRepository,
    private val featureFlagHelper: ExperimentService,
    private val dispatcher: CoroutineDispatcher = d1_2.b()
) {
    private fun getMicroserviceHeader(): String? =
        if (featureFlagHelper.isDarkMode()) "microservice" else null

    /**
     * x-associate is always present, and x-api-mode only when the flag is on. For example,
     * associate true with the flag on gives {x-associate=true, x-api-mode=microservice}, and with
     * the flag off only {x-associate=true}.
     */
    private fun buildHeaders(isAssociate: Boolean): Map<String, Any> {
        val headers = mutableMapOf<String, Any>("x-associate" to isAssociate)
        getMicroserviceHeader()?.let { headers += "x-api-mode" to it }
        return headers
    }

    /**
     * Headers are rebuilt on each call, so every request reflects the current flag and associate
     * value.
     */
    fun removePoints(isAssociate: Boolean): h_2<Result2<Checkout, AuthError>> {
        val headers = buildHeaders(isAssociate)
        return j_2.p(
            j_2.J(
                ResultFlowUtils.handle(repository.removePoints(headers)),
                dispatcher
            )
        )
    }

    fun redeemPoints(redeemPoints: RedeemPoints, isAssociate: Boolean): h_2<Result2<Checkout, AuthError>> {
        val headers = buildHeaders(isAssociate)
        return j_2.p(
            j_2.J(
                ResultFlowUtils.handle(repository.redeemPoints(redeemPoints, headers)),
                dispatcher
            )
        )
    }
}
