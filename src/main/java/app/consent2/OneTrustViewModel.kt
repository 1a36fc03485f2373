/*
 * Starts the OneTrust SDK either as a guest or with a per-customer JWT. For a missing or
 * signed-out account, the SDK starts without identity. Otherwise, SDK data is cleared, the token
 * flow is collected, and the SDK starts with the customer id and token. A failing flow falls back
 * to a start without identity.
 */
package app.consent2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AccessTokenProvider
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.onetrust.OneTrustConfigParams
import app.onetrust.OneTrustController
import privacy.OneTrustUseCase
import app.result.Success
import ui.AccountUseCase

class OneTrustViewModel(
    private val accountUseCase: AccountUseCase,
    private val oneTrustManager: OneTrustController,
    private val otConfigParams: OneTrustConfigParams,
    private val oneTrustUseCase: OneTrustUseCase,
    private val localAccessTokenUseCase: AccessTokenProvider
) : ViewModel() {

    /**
     * Null when there is no account or the account has no external customer id.
     */
    private suspend fun getCustomerId(): String? {
        return accountUseCase.getAccount()?.externalCustomerId
    }

    /**
     * Clears stored SDK data before starting without identity.
     */
    fun initOneTrust() {
        oneTrustManager.clearSdkData()
        oneTrustManager.startSdk(otConfigParams)
    }

    fun fetchJwtTokenAndStartOneTrust() {
        viewModelScope.launch {
            val account = accountUseCase.getAccount()

            // Initialize the OneTrust SDK without any JWT token if not signed in(Guest identifier)
            if (account == null || account.isUserLoggedIn.not()) {
                oneTrustManager.startSdk(otConfigParams)
                return@launch
            }
            // Clear OneTrust SDK data before initializing with a JWT token
            oneTrustManager.clearSdkData()

            // A missing token or customer id is sent as an empty string rather than stopping the
            // request.
            val authorization = localAccessTokenUseCase.getAccessToken() ?: ""
            val customerId = getCustomerId() ?: ""

            viewModelScope.launch {
                oneTrustUseCase.fetchJwtToken(customerId, "MOBILE_APP_ANDROID", authorization)
                    .onStart {
                    }
                    .catch {
                        oneTrustManager.startSdk(otConfigParams)
                    }
                    .collect { result ->
                        if (result is Success) {
                            // Only a Success result starts the SDK here; other emitted results
                            // start nothing.
                            oneTrustManager.startSdk(
                                otConfigParams,
                                getCustomerId(),
                                result.value.jwt_token
                            )
                        }
                    }
            }
        }
    }
}
