/*
 * Wraps three repository calls for automatic card payment subscriptions (listing, creating and
 * updating) as cold flows that each emit one Result. Each flow runs its suspending repository call
 * on the injected dispatcher and passes a Success or Failure on as the same kind of result. Any
 * exception thrown by the repository call becomes a Failure holding Error.Unknown. Nothing runs
 * until a flow is collected, and each new collection repeats the repository call.
 */
package com.valvirex.wallet.barclays.domain.card.payment.automatic

import app.result.Failure
import app.result.Result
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
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The dispatcher defaults to Dispatchers.IO and is applied through flowOn, so collectors may stay
 * on their own context.
 */
class AutomaticPaymentUseCase(
    private val automaticPaymentRepository: AutomaticPaymentRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun getPaymentSubscriptions(accountId: String): Flow<Result<PaymentSubscriptionResponse, Error>> {
        return flow<Result<PaymentSubscriptionResponse, Error>> {
            val result = automaticPaymentRepository.getPaymentSubscriptions(accountId)
            when (result) {
                is Success -> {
                    // A new Success is built around the repository value, while the Failure branch
                    // re-emits the received result object.
                    emit(Success(result.value))
                }

                is Failure -> {
                    emit(result)
                }
            }
        }.catch {
            // This catch sits before flowOn, so it handles exceptions from the repository call on
            // the dispatcher. A null message becomes the text "null" through toString.
            emit(Failure(Error.Unknown(it.message.toString())))
        }.flowOn(dispatcher).conflate()
    }


    fun createPaymentSubscription(accountId: String, request: CreateSubscriptionRequest):
            Flow<Result<CreateSubscriptionResponse, Error>> {
        return flow<Result<CreateSubscriptionResponse, Error>> {
            // Creation goes through the repository's createRepeatPayment. The result handling
            // matches the listing flow.
            val result = automaticPaymentRepository.createRepeatPayment(accountId, request)
            when (result) {
                is Success -> {
                    emit(Success(result.value))
                }

                is Failure -> {
                    emit(result)
                }
            }
        }.catch {
            emit(Failure(Error.Unknown(it.message.toString())))
        }.flowOn(dispatcher).conflate()
    }

    fun modifyRepeatPaymentSubscription(
        accountId: String,
        subscriptionId: String,
        request: ModifySubscriptionRequest
    ):
            Flow<Result<ModifySubscriptionResponse, Error>> {
        return flow<Result<ModifySubscriptionResponse, Error>> {
            val result =
                automaticPaymentRepository.updateRepeatPayment(accountId, subscriptionId, request)
            when (result) {
                is Success -> {
                    emit(Success(result.value))
                }

                is Failure -> {
                    emit(result)
                }
            }
        }.catch {
            // Because conflate follows flowOn, a slow collector would get only the latest value,
            // but each flow here emits a single result.
            emit(Failure(Error.Unknown(it.message.toString())))
        }.flowOn(dispatcher).conflate()
    }
}
