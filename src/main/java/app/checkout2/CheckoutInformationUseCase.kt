package app.checkout2

import app.experiment.ExperimentService
import app.result.AuthError
import app.result.Result2
import app.result.ResultMapper as ResultFlowUtils
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import fn0.h_2
import fn0.j_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.d1_2

class CheckoutInformationUseCase(
    private val checkoutRepository: CheckoutRepository,
    private val featureFlagHelper: ExperimentService,
    private val dispatcher: CoroutineDispatcher = d1_2.b()
) {
    fun getCheckoutInformation(): h_2<Result2<Checkout, AuthError>> {
        // The flag is read per call. On gives "microservice" and off gives null, the same as the
        // other checkout use cases.
        val microserviceHeader = if (featureFlagHelper.isDarkMode()) "microservice" else null
        return j_2.p(
            j_2.J(
                ResultFlowUtils.handle(checkoutRepository.getCheckoutInformation(microserviceHeader)),
                dispatcher
            )
        )
    }
}
