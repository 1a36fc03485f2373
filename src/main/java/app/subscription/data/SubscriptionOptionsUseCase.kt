/*
 * Wraps each repository call in a cold flow that emits one Result2. The SSO path narrows a
 * successful response to its redirect URL string, while the options path passes the response
 * through. A thrown exception becomes a Failure holding Error.Unknown with code -1, and the
 * repository call runs on the injected dispatcher, which defaults to IO.
 */
package app.subscription.data

import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoActivityType
import com.valvirex.wallet.barclays.domain.card.payment.subscription_options.model.SubscriptionOptionsResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.conflate

class SubscriptionOptionsUseCase(
    private val subscriptionOptionsRepository: SubscriptionOptionsRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Always requests the ADD_EXTERNAL_ACCOUNT activity type.
     */
    fun getSsoUrl(accountId: String): Flow<Result2<String, Error>> {
        return fetchSsoUrl(accountId, SsoActivityType.ADD_EXTERNAL_ACCOUNT)
    }
    private fun fetchSsoUrl(accountId: String, type: SsoActivityType): Flow<Result2<String, Error>> {
        // The flow body and catch both sit upstream of flowOn, so both run on the dispatcher. A
        // throwable with no message yields the text "null" in the Unknown error.
        return flow {
      when (val result = subscriptionOptionsRepository.getSsoUrl(accountId, type)) {
          is Success -> {
              // Only the redirect URL is kept, and the rest of the response is dropped.
              emit(Success(result.value.data.ssoRedirectUrl))
          }
          is Failure -> emit(result)
      }
  }.catch { throwable ->
      emit(Failure(Error.Unknown(throwable.message.toString(), -1, throwable)))
  }.flowOn(dispatcher).conflate()
    }

    fun getSubscriptionOptions(accountId: String): Flow<Result2<SubscriptionOptionsResponse, Error>> {
        return flow {
      when (val result = subscriptionOptionsRepository.getSubscriptionOptions(accountId)) {
          is Success -> emit(Success(value = result.value))
          is Failure -> {
              // The repository's Failure is emitted unchanged, keeping its original Error.
              emit(result)
          }
      }
  }.catch { throwable ->
      emit(Failure(Error.Unknown(throwable.message.toString(), -1, throwable)))
  }.flowOn(dispatcher).conflate()
    }
}
