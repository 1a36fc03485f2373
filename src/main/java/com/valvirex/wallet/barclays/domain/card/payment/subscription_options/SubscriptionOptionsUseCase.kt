/*
 * Wraps the repository's suspend calls in cold flows that each emit one Result, run upstream on
 * the given dispatcher and turn a thrown exception into an Unknown failure. getAddPaymentMethodUrl
 * reuses a private helper fixed to the add-external-account activity and narrows the SSO response
 * to its redirect URL string.
 */
package com.valvirex.wallet.barclays.domain.card.payment.subscription_options

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoActivityType
import com.valvirex.wallet.barclays.domain.card.payment.subscription_options.model.SubscriptionOptionsResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SubscriptionOptionsUseCase(
    private val subscriptionOptionsRepository: SubscriptionOptionsRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun getSubscriptionOptions(accountId: String): Flow<Result<SubscriptionOptionsResponse, Error>> = flow {
        // A Failure is passed on unchanged, while a Success is rewrapped with the same value.
        when (val result = subscriptionOptionsRepository.getSubscriptionOptions(accountId)) {
            is Success -> emit(Success(result.value))
            is Failure -> emit(result)
        }
    }.catch {
        // This catches exceptions from the repository call upstream of flowOn, so collectors
        // receive a Failure with code -1 instead of an error. A null message becomes the text
        // "null".
        emit(Failure(Error.Unknown(it.message.toString(), -1, it)))
    }.flowOn(dispatcher).conflate()

    fun getAddPaymentMethodUrl(accountId: String): Flow<Result<String, Error>> =
        getSsoUrl(accountId, SsoActivityType.ADD_EXTERNAL_ACCOUNT)

    private fun getSsoUrl(accountId: String, ssoActivityType: SsoActivityType): Flow<Result<String, Error>> = flow {
        when (val result = subscriptionOptionsRepository.getPaymentMethodsUrl(accountId, ssoActivityType)) {
            is Success -> emit(Success(result.value.data.ssoRedirectUrl))
            is Failure -> emit(result)
        }
    }.catch {
        emit(Failure(Error.Unknown(it.message.toString(), -1, it)))
    }.flowOn(dispatcher).conflate()
}
