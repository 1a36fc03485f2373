/*
 * Fetches one payment method by id through the repository. An optional mode header is attached,
 * the flow runs on the injected dispatcher (IO by default), and an emission equal to the previous
 * one is not passed on.
 */
package payment

import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentMethod
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import app.flow.mapResult

class GetPaymentMethodUseCase(
    private val repository: PaymentMethodsRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun getPaymentMethod(
        paymentMethodId: String,
        isPaymentMicroserviceEnabled: Boolean
    ): Flow<Result<List<PaymentMethod>, AuthError>> {
        val headers =
            buildMap {
                if (isPaymentMicroserviceEnabled) {
                    put("x-api-mode", "microservice")
                }
            }
                .toMap()
        // flowOn moves only the repository flow and mapResult onto the dispatcher, while
        // distinctUntilChanged runs in the collector's context.
        return repository.getPaymentMethod(paymentMethodId, headers)
            .mapResult()
            .flowOn(dispatcher)
            .distinctUntilChanged()
    }
}
