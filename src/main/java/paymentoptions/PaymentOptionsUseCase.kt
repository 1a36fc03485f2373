/*
 * Turns SSO URL requests into flows of UrlModel results for adding or managing an external
 * account. Both public methods only pick an activity type and delegate to one private flow
 * builder, which checks that an access token is saved, calls the repository, and passes a
 * successful response through the URL builder. Repository failures and thrown exceptions both
 * reach collectors as Failure values, and the work runs on the injected dispatcher, IO by default.
 */
package paymentoptions

import app.barclays.sso.SsoUrlBuilder
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.session.AccessTokensRepository
import com.valvirex.wallet.barclays.app.presentation.card.summary.model.UrlModel
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoActivityType
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PaymentOptionsUseCase(
    private val paymentOptionsRepository: PaymentOptionsRepository,
    private val saveTokensRepository: AccessTokensRepository,
    private val ssoResponseMapper: SsoUrlBuilder,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * The flow is cold, so each collection repeats the token check and the network call.
     */
    private fun fetchSsoUrl(accountId: String, type: SsoActivityType): Flow<Result2<UrlModel, Error>> {
        return flow {
            // Only the token's presence matters here; its value is not used. A null token emits
            // one Failure and ends the flow before the repository is called.
            saveTokensRepository.getAccessToken() ?: run {
                emit(Failure(Error.Unknown("No access token saved")))
                return@flow
            }
            val result = paymentOptionsRepository.fetchSsoUrl(accountId, type)
            when (result) {
                is Success -> {
                    // The builder receives the same activity type that was sent to the repository,
                    // so the URL matches the requested action.
                    val ssoUrl = ssoResponseMapper.buildSsoUrl(result.value, type)
                    emit(Success(ssoUrl))
                }
                is Failure -> {
                    emit(result)
                }
                else -> {}
            }
        }
            .catch {
                // Catches exceptions from the block above, such as those from the token lookup or
                // URL builder; a null message becomes the text "null" through toString.
                emit(Failure(Error.Unknown(it.message.toString(), -1, it)))
            }
            .flowOn(dispatcher)
            .distinctUntilChanged()
    }

    /**
     * Callers get back a flow that does nothing until it is collected.
     */
    fun addExternalAccountUrl(accountId: String): Flow<Result2<UrlModel, Error>> {
        return fetchSsoUrl(accountId, SsoActivityType.ADD_EXTERNAL_ACCOUNT)
    }

    fun manageExternalAccountUrl(accountId: String): Flow<Result2<UrlModel, Error>> {
        return fetchSsoUrl(accountId, SsoActivityType.MANAGE_EXTERNAL_ACCOUNT)
    }
}
