/*
 * Turns a repository PayPal token request into a flow of app results, with experiment flags
 * choosing the call version. Both branches run upstream work on the injected dispatcher and
 * conflate, so a slow collector only sees the latest result.
 */
package paypal

import app.checkout2.PayPalTokenRepository
import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalToken
import app.experiment.ExperimentService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.result.ResultMapper
import app.result.AuthError
import app.result.Result
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.conflate

class PayPalTokenUseCase(
    private val payPalRepository: PayPalTokenRepository,
    private val featureFlagHelper: ExperimentService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun getPayPalToken(brandName: String): Flow<Result<PayPalToken, AuthError>> {
        // Both call versions receive this id, and it is null whenever the dark-mode flag is off.
        val botId = if (featureFlagHelper.isDarkMode()) "microservice" else null

        // Only the V2 call takes the brand name.
        return if (featureFlagHelper.isReady()) {
            ResultMapper.toAppResult(payPalRepository.getPayPalTokenV2(brandName, botId)).flowOn(dispatcher).conflate()

        } else {
            ResultMapper.toAppResult(payPalRepository.getPayPalTokenV1(botId)).flowOn(dispatcher).conflate()
        }
    }
}
