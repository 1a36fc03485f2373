/*
 * Builds the checkout information stream. It derives an optional header from the experiment flag,
 * fetches the repository flow, passes it through ResultFlowUtils.handle, runs upstream work on the
 * dispatcher and conflates emissions.
 */
package app.checkout2

import app.experiment.ExperimentService
import app.result.AuthError
import app.result.Result2
import app.result.ResultMapper as ResultFlowUtils
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.conflate

class CheckoutInformationUseCase(
    private val checkoutRepository: CheckoutRepository,
    private val featureFlagHelper: ExperimentService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun getCheckoutInformation(): Flow<Result2<Checkout, AuthError>> {
        // The flag is read once per call, and isDarkMode false yields null. flowOn defaults to IO,
        // and conflate lets a slow collector skip to the latest result.
        val microserviceHeader = if (featureFlagHelper.isDarkMode()) "microservice" else null
        return ResultFlowUtils.handle(checkoutRepository.getCheckoutInformation(microserviceHeader)).flowOn(dispatcher).conflate()
    }
}
