/*
 * Wraps three repository calls as flows: fetching a single sign-on redirect URL for adding an
 * external account, fetching payment options, and submitting a one-time payment. Each flow emits
 * exactly one Result2. A repository Success is re-wrapped, and a Failure is passed on unchanged.
 * Any exception thrown while fetching becomes a Failure holding Error.Unknown. The call and its
 * error handling run on the injected dispatcher, which defaults to IO, and nothing runs until the
 * flow is collected.
 */
package app.payment

import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.wallet.barclays.domain.card.payment.options.model.PaymentOptionsResponse
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoActivityType
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentItemResponse
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentRequest
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import paymentoptions.PaymentOptionsRepository

/**
 * Passing a different dispatcher moves every repository call and its catch block onto it.
 */
class OneTimePaymentUseCase(
    private val paymentsRepository: PaymentRepository,
    private val paymentOptionsRepository: PaymentOptionsRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    fun getAddPaymentMethodUrl(
        accountId: String,
    ): Flow<Result2<String, Error>> {
        return flow {
            val result = paymentOptionsRepository.fetchSsoUrl(accountId, SsoActivityType.ADD_EXTERNAL_ACCOUNT)
            // Only the redirect URL is kept from a successful response; a Failure is re-emitted as
            // is.
            when (result) {
                is Success -> emit(Success(result.value.data.ssoRedirectUrl))
                is Failure -> emit(result)
            }
        }.catch {
            // A null exception message becomes the text "null" through toString, and the original
            // throwable is kept in the error.
            emit(Failure(Error.Unknown(it.message.toString(), -1, it)))
        }.flowOn(
            dispatcher
        ).cancellable()
    }

    fun getMakePaymentData(
        accountId: String,
    ): Flow<Result2<PaymentOptionsResponse, Error>> {
        return flow {
            val result = paymentOptionsRepository.fetchPaymentOptions(accountId)
            when (result) {
                is Success -> emit(Success(result.value))
                is Failure -> emit(result)
            }
        }.catch {
            emit(Failure(Error.Unknown(it.message.toString(), -1, it)))
        }.flowOn(
            dispatcher
        ).cancellable()
    }

    fun makeOneTimePayment(
        accountId: String,
        paymentBody: OneTimePaymentRequest,
    ): Flow<Result2<OneTimePaymentItemResponse, Error>> {
        // The flow is cold, so collecting the same flow twice submits the payment twice.
        return flow {
            val result = paymentsRepository.makeOneTimePayment(accountId, paymentBody)
            when (result) {
                is Success -> emit(Success(result.value))
                is Failure -> emit(result)
            }
        }.catch {
            emit(Failure(Error.Unknown(it.message.toString(), -1, it)))
        }.flowOn(
            dispatcher
        ).cancellable()
    }
}
