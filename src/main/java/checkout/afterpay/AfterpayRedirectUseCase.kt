/*
 * Fetches the Afterpay redirect URL token from AfterpayRepository and maps the result through
 * ResultMapper. It runs that upstream work on the injected dispatcher, IO by default, and drops
 * consecutive equal results.
 */
package checkout.afterpay

import app.experiment.ExperimentService
import app.result.AuthError
import app.result.Result
import app.result.ResultMapper
import com.valvirex.velmedex.domain.home.buy.checkout.model.AfterpayUrlToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class AfterpayRedirectUseCase(
  private val afterpayRepository: AfterpayRepository,
  private val featureFlagHelper: ExperimentService,
  private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
  fun fetchRedirectToken(): Flow<Result<AfterpayUrlToken, AuthError>> {
    // When isDarkMode() returns true the repository gets the header value "microservice";
    // otherwise it gets null.
    val microservice = if (featureFlagHelper.isDarkMode()) "microservice" else null
    return ResultMapper.map(afterpayRepository.getAfterpayRedirectURLToken(microservice))
      .flowOn(dispatcher)
      .distinctUntilChanged()
  }
}
