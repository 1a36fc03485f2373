/*
 * Runs an OAuth authorization-code sign-in. getSignInUrl publishes the URL for the view to open,
 * and the view later passes the redirect URI to onCallbackReceived. When that URI carries a code,
 * the code is exchanged for tokens through a flow whose start and completion toggle the loader
 * LiveData. The subject of the second result element becomes the customer id, and the tokens are
 * stored before true is published. A missing code, an empty subject or a failed exchange posts a
 * dropdown error through the delegated ShowMessageTriggerViewModelImpl, and the failures also
 * publish false.
 */
package com.valvirex.wallet.barclays.app.presentation.session.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Failure
import app.result.Success
import com.valvirex.wallet.barclays.app.config.monitoring.leaveBreadcrumb
import com.valvirex.wallet.barclays.app.presentation.messageHandler.ShowMessageTriggerViewModel
import com.valvirex.wallet.barclays.app.presentation.messageHandler.ShowMessageTriggerViewModelImpl
import com.valvirex.wallet.barclays.data.session.url.SignInScopesDataSource
import com.valvirex.wallet.barclays.domain.session.AccessTokenBarclaysUseCase
import com.valvirex.wallet.barclays.domain.session.LocalSessionTokenUseCase
import com.valvirex.wallet.barclays.domain.session.model.BarclaysAccessToken
import com.valvirex.wallet.barclays.domain.session.url.SignInUrlUseCase
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

private const val LOGIN_ASSIST = "loginAssist"
private const val CODE = "code"
private const val AUTH_CODE_GRANT_TYPE = "authorization_code"

class SignInViewModel(
    private val signInUrlUseCase: SignInUrlUseCase,
    private val getAccessTokenBarclaysUseCase: AccessTokenBarclaysUseCase,
    private val localSessionTokenUseCase: LocalSessionTokenUseCase,
    private val signInScopesDataSource: SignInScopesDataSource
) : ViewModel(), ShowMessageTriggerViewModel by ShowMessageTriggerViewModelImpl() {

    private val _onGetSignInUrl = MutableLiveData<String>()
    private val _onDisplayLoader = MutableLiveData<Boolean>()
    /**
     * Unlike the other backing fields this one is visible within the module; true is published
     * only after saveTokens has run.
     */
    internal val _onBarclaysTokenResponseSuccess = MutableLiveData<Boolean>()
    private val _onLaunchInExternalBrowser = MutableLiveData<String>()

    val onGetSignInUrl: LiveData<String>
        get() = _onGetSignInUrl

    val onDisplayLoader: LiveData<Boolean>
        get() = _onDisplayLoader

    val onBarclaysTokenResponseSuccess: LiveData<Boolean>
        get() = _onBarclaysTokenResponseSuccess

    val onLaunchInExternalBrowser: LiveData<String>
        get() = _onLaunchInExternalBrowser

    fun showLoader() {
        _onDisplayLoader.value = true
    }

    fun hideLoader() {
        _onDisplayLoader.value = false
    }

    fun getSignInUrl() {
        showLoader()
        // Both values are set synchronously, so this must be called on the main thread; the loader
        // stays visible until a later callback hides it.
        _onGetSignInUrl.value = signInUrlUseCase.getSignInUrl()
    }

    fun onCallbackReceived(uri: Uri) {
        showLoader()
        val code = uri.getQueryParameter(CODE)
        // A null or empty code ends the attempt. The error is skipped when the URI contains
        // "loginAssist" in any letter case, so a redirect such as one containing "LoginAssist"
        // only hides the loader.
        if (code.isNullOrEmpty()) {
            if (!uri.toString().contains(LOGIN_ASSIST, ignoreCase = true)) {
                postDropdownError(Error.Unknown()) {}
            }
            hideLoader()
        } else {
            retrieveBarclaysAccessToken(code)
        }
    }

    fun onLinkClicked(url: String) {
        // postValue, unlike the other setters here, may be called from any thread.
        _onLaunchInExternalBrowser.postValue(url)
    }

    private fun retrieveBarclaysAccessToken(code: String) {
        viewModelScope.launch {
            val redirectUrl = signInUrlUseCase.getRedirectUri()
            val scopes = signInScopesDataSource.scopesUnencoded

            // The grant type is always authorization_code and the scopes go unencoded;
            // onCompletion hides the loader whether the flow ends normally or with an exception.
            getAccessTokenBarclaysUseCase.getAccessToken(code, redirectUrl, AUTH_CODE_GRANT_TYPE, scopes)
                .onStart { showLoader() }
                .onCompletion { hideLoader() }
                .collect {
                    when (it) {
                        is Success -> {
                            val accessToken = it.value.first
                            // The ID token's subject is used as the customer id
                            val customerId = it.value.second?.sub
                            // A successful exchange still counts as failed when the subject is
                            // null or empty, and nothing is saved then.
                            if(customerId == null || customerId.isEmpty()) {
                                postDropdownError(Error.Unknown()) {}
                                _onBarclaysTokenResponseSuccess.value = false
                            } else {
                                // The child coroutine is awaited, so true is published only after
                                // all four values are stored.
                                async { saveTokens(accessToken, customerId) }.await()
                                _onBarclaysTokenResponseSuccess.value = true
                            }
                        }
                        is Failure -> {
                            // The failure reason must be an Error, because the cast throws for any
                            // other type.
                            postDropdownError(it.reason as Error) {}
                            leaveBreadcrumb("Retrieve Barclays Token Error", "Failure:${it.reason}")
                            _onBarclaysTokenResponseSuccess.value = false
                        }
                    }
                }
        }
    }

    internal fun saveTokens(barclaysAccessToken: BarclaysAccessToken, customerId: String) {
        localSessionTokenUseCase.apply {
            setAccessToken(barclaysAccessToken.accessToken)
            setRefreshToken(barclaysAccessToken.refreshToken)
            // The expiry is stored as text, so 3600 is saved as "3600".
            setExpiresIn(barclaysAccessToken.expiresIn.toString())
            setCustomerId(customerId)
        }
    }
}
