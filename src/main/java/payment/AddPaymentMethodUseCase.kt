/*
 * Adds a payment card through the repository and turns the returned result into plain success or
 * failure. A flag decides whether a mode header is sent, and the flow runs on the injected
 * dispatcher with repeated equal emissions dropped.
 */
package payment

import app.result.AuthError
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentCard
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.flow.mapResult

class AddPaymentMethodUseCase(
    private val repository: PaymentMethodsRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun addCard(
        paymentCard: PaymentCard,
        isPaymentMicroserviceEnabled: Boolean
    ): Flow<Result<Unit, AuthError>> {
        // When the flag is false the map is empty; when it is true it has one entry, x-api-mode
        // set to microservice.
        val headers =
            buildMap {
                if (isPaymentMicroserviceEnabled) {
                    put("x-api-mode", "microservice")
                }
            }
                .toMap()
        return repository.addCard(paymentCard, headers)
            .mapResult()
            .map {
                // On success the returned method list is thrown away and replaced by Unit; a
                // Failure passes through unchanged.
                when (it) {
                    is Success -> Success(Unit)
                    is Failure -> it
                }
            }
            .flowOn(dispatcher)
            .distinctUntilChanged()
    }
}
