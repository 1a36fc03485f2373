/*
 * Wraps two repositories in cold flows, each making one suspend call per collection and emitting
 * one Result. Repository failures pass through unchanged, while an exception thrown by the call
 * becomes an Error.Unknown failure. The calls run on the injected dispatcher, which is IO unless
 * another one is given, and collecting a flow again repeats the call.
 */
package com.valvirex.wallet.barclays.domain.card.payment.single

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.domain.card.payment.options.PaymentOptionsRepository
import com.valvirex.wallet.barclays.domain.card.payment.options.model.PaymentOptionsResponse
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoActivityType
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentItemResponse
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentRequest
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OneTimePaymentUseCase(
    private val paymentsRepository: OneTimePaymentRepository,
    private val paymentOptionsRepository: PaymentOptionsRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun makeOneTimePayment(
        accountId: String,
        paymentBody: OneTimePaymentRequest
    ): Flow<Result<OneTimePaymentItemResponse, Error>> {
        // Nothing runs until the flow is collected, and each collector triggers its own repository
        // call.
        return flow {
            val result = paymentsRepository.makeOneTimePayment(accountId, paymentBody)
            // A Success is rebuilt around the same value and a Failure is re-emitted as is, so one
            // Result is emitted per collection.
            when (result) {
                is Success -> emit(Success(result.value))
                is Failure -> emit(result)
            }
        }.catch {
            // This catches only exceptions from the block above, not from collectors; a null
            // message becomes the text "null", the code is -1, and the throwable is passed along.
            emit(Failure(Error.Unknown(it.message.toString(), -1, it)))
        }.flowOn(dispatcher).conflate()
    }

    fun getMakePaymentData(accountId: String): Flow<Result<PaymentOptionsResponse, Error>> {
        return flow {
            val result = paymentOptionsRepository.getPaymentOptions(accountId)
            when (result) {
                is Success -> emit(Success(result.value))
                is Failure -> emit(result)
            }
        }.catch {
            emit(Failure(Error.Unknown(it.message.toString(), -1, it)))
        }.flowOn(dispatcher).conflate()
    }

    fun getAddPaymentMethodUrl(accountId: String): Flow<Result<String, Error>> {
        return flow {
            // Requests the SSO link for the ADD_EXTERNAL_ACCOUNT activity type.
            val result = paymentOptionsRepository.getPaymentMethodsUrl(
                accountId,
                SsoActivityType.ADD_EXTERNAL_ACCOUNT
            )
            // Only data.ssoRedirectUrl is kept, so collectors get just the URL string.
            when (result) {
                is Success -> emit(Success(result.value.data.ssoRedirectUrl))
                is Failure -> emit(result)
            }
        }.catch {
            emit(Failure(Error.Unknown(it.message.toString(), -1, it)))
        }.flowOn(dispatcher).conflate()
    }
}
