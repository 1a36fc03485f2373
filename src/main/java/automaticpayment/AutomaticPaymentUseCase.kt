/*
 * Exposes the three repository operations as cold flows that each emit a single Result2. Nothing
 * runs until a flow is collected, and every collection calls the repository again. flowOn moves
 * the repository call onto the injected dispatcher, and catch turns any exception thrown there
 * into a Failure, so collectors receive errors as values.
 */
package automaticpayment

import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.CreateSubscriptionRequest
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.CreateSubscriptionResponse
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.ModifySubscriptionRequest
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.ModifySubscriptionResponse
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.PaymentSubscriptionResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.conflate

/**
 * The dispatcher defaults to Dispatchers.IO, and whichever one is passed is where every repository
 * call below runs.
 */
class AutomaticPaymentUseCase(
    private val repository: AutomaticPaymentRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * If the repository throws, the exception's message becomes an Error.Unknown, and a null
     * message yields the text "null" because toString is called on the nullable value.
     */
    fun createPaymentSubscription(
        accountId: String,
        request: CreateSubscriptionRequest,
    ): Flow<Result2<CreateSubscriptionResponse, Error>> =
        flow {
            when (val result = repository.createPaymentSubscription(accountId, request)) {
                is Success -> {
                    emit(Success(result.value))
                }

                is Failure -> {
                    // A Failure is passed on unchanged rather than thrown, so the catch below does
                    // not see it.
                    emit(result)
                }
            }
        }.catch { error ->
            emit(Failure(Error.Unknown(error.message.toString())))
        }.flowOn(dispatcher).conflate()

    /**
     * The repository call here is not suspending, so flowOn is what keeps it off the collector's
     * thread.
     */
    fun getPaymentSubscriptions(
        accountId: String,
    ): Flow<Result2<PaymentSubscriptionResponse, Error>> =
        flow {
            when (val result = repository.getPaymentSubscriptions(accountId)) {
                is Success -> {
                    emit(Success(result.value))
                }

                is Failure -> {
                    emit(result)
                }
            }
        }.catch { error ->
            emit(Failure(Error.Unknown(error.message.toString())))
        }.flowOn(dispatcher).conflate()

    fun modifyRepeatPaymentSubscription(
        accountId: String,
        subscriptionId: String,
        request: ModifySubscriptionRequest,
    ): Flow<Result2<ModifySubscriptionResponse, Error>> =
        flow {
            when (val result = repository.modifyRepeatPaymentSubscription(accountId, subscriptionId, request)) {
                is Success -> {
                    emit(Success(result.value))
                }

                is Failure -> {
                    emit(result)
                }
            }
        }.catch { error ->
            emit(Failure(Error.Unknown(error.message.toString())))
        }.flowOn(dispatcher).conflate()
}
