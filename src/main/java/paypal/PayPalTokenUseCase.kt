package paypal

import app.checkout2.PayPalTokenRepository
import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalToken
import app.experiment.ExperimentService
import fn0.h_2
import fn0.j_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.result.ResultMapper
import app.result.AuthError
import app.result.Result

class PayPalTokenUseCase(
    private val payPalRepository: PayPalTokenRepository,
    private val featureFlagHelper: ExperimentService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun getPayPalToken(brandName: String): h_2<Result<PayPalToken, AuthError>> {
        // The bot id is sent only when isDarkMode is on; otherwise null is passed to either
        // endpoint.
        val botId = if (featureFlagHelper.isDarkMode()) "microservice" else null

        // isReady selects V2, which also receives brandName; V1 never sees brandName.
        return if (featureFlagHelper.isReady()) {
            j_2.p(j_2.J(ResultMapper.toAppResult(payPalRepository.getPayPalTokenV2(brandName, botId)), dispatcher))

        } else {
            j_2.p(j_2.J(ResultMapper.toAppResult(payPalRepository.getPayPalTokenV1(botId)), dispatcher))
        }
    }
}
