/*
 * Redeems or removes points for the checkout. Each call builds a header map from the associate
 * flag and the experiment flag and hands it to the repository. The resulting flow is then wrapped
 * with ResultFlowUtils.handle, flowOn and conflate.
 */
package app.checkout2

import app.experiment.ExperimentService
import app.result.AuthError
import app.result.Result2
import app.result.ResultMapper as ResultFlowUtils
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.RedeemPoints
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.conflate

class RedeemPointsUseCase(
    private val repository: RedeemPointsRepository,
    private val featureFlagHelper: ExperimentService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    private fun getMicroserviceHeader(): String? =
        if (featureFlagHelper.isDarkMode()) "microservice" else null

    /**
     * This always sets x-associate and adds x-api-mode only when a header value exists. Example:
     * isAssociate=true with isDarkMode on gives {x-associate=true, x-api-mode=microservice}, and
     * with it off gives just {x-associate=true}. A fresh map per call keeps requests from sharing
     * state.
     */
    private fun buildHeaders(isAssociate: Boolean): Map<String, Any> {
        val headers = mutableMapOf<String, Any>("x-associate" to isAssociate)
        getMicroserviceHeader()?.let { headers += "x-api-mode" to it }
        return headers
    }

    fun removePoints(isAssociate: Boolean): Flow<Result2<Checkout, AuthError>> {
        val headers = buildHeaders(isAssociate)
        return ResultFlowUtils.handle(repository.removePoints(headers)).flowOn(dispatcher).conflate()
    }

    fun redeemPoints(redeemPoints: RedeemPoints, isAssociate: Boolean): Flow<Result2<Checkout, AuthError>> {
        val headers = buildHeaders(isAssociate)
        return ResultFlowUtils.handle(repository.redeemPoints(redeemPoints, headers)).flowOn(dispatcher).conflate()
    }
}
