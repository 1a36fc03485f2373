/*
 * Starts the OneTrust consent SDK through OneTrustManager. It starts either with the config alone,
 * or with a customer identity for a logged-in account. fetchJwtTokenAndStartOneTrust reads the
 * account, clears the SDK, and requests a JWT using the stored authorization header and a fixed
 * app-name header. It starts the SDK only when that token flow emits Success.
 */
package com.valvirex.velmedex.presentation.home.onetrust

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenUseCase
import com.valvirex.velmedex.framework.onetrust.OneTrustUseCase
import com.valvirex.velmedex.support.onetrust.OneTrustManager
import com.valvirex.velmedex.support.onetrust.OtConfigParams
import app.result.Success

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class OneTrustViewModel internal constructor(
    private val accountUseCase: AccountUseCase,
    private val oneTrustManager: OneTrustManager,
    private val otConfigParams: OtConfigParams,
    private val oneTrustUseCase: OneTrustUseCase,
    private val localAccessTokenUseCase: LocalAccessTokenUseCase
) : ViewModel() {

    /**
     * Clearing first means the start below runs on a cleared SDK, with no customer identity
     * passed.
     */
    fun clearOneTrustAndStart() {
        oneTrustManager.clearSdk()
        oneTrustManager.start(otConfigParams)
    }

    fun fetchJwtTokenAndStartOneTrust() {
        viewModelScope.launch {
            val account = accountUseCase.getAccountInfo()

            // A missing account or a logged-out user skips the token request and starts the SDK
            // without an identity.
            if (account == null || !account.isUserLoggedIn()) {
                oneTrustManager.start(otConfigParams)
                return@launch
            }

            oneTrustManager.clearSdk()
            // A missing header or customer id becomes an empty string, so the token request is
            // still made.
            val authorizationValue = localAccessTokenUseCase.getAuthorizationHeader() ?: BLANK
            val customerId = getCustomerId() ?: BLANK
            viewModelScope.launch {
                oneTrustUseCase.getOneTrustJwtToken(customerId, X_APP_NAME_HEADER_VALUE, authorizationValue)
                    .onStart {
                    }
                    .onCompletion {
                    }.collect { result ->
                        when (result) {
                            is Success -> {
                                // The customer id is read from the account again here rather than
                                // reusing the value sent with the request.
                                val customerIdFromAccountInfo = getCustomerId()
                                oneTrustManager.start(
                                    otConfigParams,
                                    customerIdFromAccountInfo,
                                    result.value.jwt_token
                                )
                            }
                            else -> {}
                        }
                    }
            }
        }
    }

    private suspend fun getCustomerId(): String? {
        val account = accountUseCase.getAccountInfo()
        return account?.externalCustomerId
    }
}

private const val BLANK = ""
private const val X_APP_NAME_HEADER_VALUE = "MOBILE_APP_ANDROID"
