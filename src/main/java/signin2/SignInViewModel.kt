/*
 * Drives a web-based sign-in. It builds an authorize URL plus headers for a web view and checks
 * the redirect's state parameter. It then exchanges the returned code and the stored code verifier
 * for tokens and saves the local account as either authenticated or guest. Results reach the
 * screen through LiveData and SingleLiveEvent holders for loading, dialog visibility, the
 * account-creating flag and SessionState. Errors that offer a retry go through the delegated
 * ErrorTrigger, which re-runs the token exchange or reloads the URL. startRefreshSessionTimer sets
 * the session to Empty after 80 seconds unless onPostFormReceived or onCleared cancels the timer
 * first.
 */
package signin2

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountUseCase
import app.analytics.errors.WebViewSignInError
import app.analytics11.AnalyticsTracker
import app.crypto.KeystoreCipher
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.extensions.setValueOrPost as setValueSafely
import app.beltato.BeltatoTracker
import app.beltato.BeltatoTracker2
import app.dravanix.BeltatoApi
import app.ui.common.SingleLiveEvent
import app.login.AuthErrorMapper
import monitoring.AnalyticsTrackerImpl
import app.profile.session.ProfileTrackingCallbacks
import app.result.AuthError
import app.result.Failure
import app.result.Success
import app.signin.SignInScopeProvider
import app.signin.pkce.SignInUrlBuilder
import app.wallet2.WalletUseCase
import auth3.SessionProvider
import auth3.UnauthenticatedAuthClient
import authstate.AuthStateManager
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.domain.session.shared.signin.model.SignInUrl
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalyticsImpl
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import session2.SessionState
import headers.HeaderSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * The ErrorTrigger, ProfileTrackingCallbacks and BeltatoTracker interfaces are delegated to
 * instances built in the constructor. Account-view tracking, however, calls the injected
 * sessionAnalytics, not the delegated ProfileTrackingCallbacks. The dispatcher parameter is used
 * only by checkExistingUser.
 */
class SignInViewModel(
    private val signInUrlUseCase: SignInUrlBuilder,
    private val headersUseCase: HeaderSource,
    private val unauthenticatedTokenServiceManager: UnauthenticatedAuthClient,
    private val sessionServiceManager: SessionProvider,
    private val accountUseCase: AccountUseCase,
    private val valueCenterFlagUseCase: AuthStateManager,
    private val signInScopeUseCase: SignInScopeProvider,
    private val encryptionHelper: KeystoreCipher,
    private val sessionAnalytics: ProfileTrackingCallbacks,
    private val newRelicClient: AnalyticsTrackerImpl,
    private val walletUseCase: WalletUseCase,
    analyticsService: AnalyticsTracker,
    private val beltatoManager: BeltatoApi?,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : ViewModel(), ErrorTrigger by ErrorTriggerViewModel(), ProfileTrackingCallbacks by SessionEventsAnalyticsImpl(analyticsService),
    BeltatoTracker by BeltatoTracker2() {

    /**
     * Holds the job from the latest startRefreshSessionTimer call so stopRefreshSessionTimer can
     * cancel it. It stays null until the timer is first started.
     */
    private var refreshSessionJob: Job? = null
    private val errorStateMapper: AuthErrorMapper = AuthErrorMapper()
    private val signInUrlState = MutableLiveData<SignInUrl>()
    private val loadingState = SingleLiveEvent<Boolean>()
    private val forgotPasswordState = SingleLiveEvent<Unit>()
    private val termsState = SingleLiveEvent<Unit>()
    private val privacyPolicyState = SingleLiveEvent<Unit>()
    /**
     * Starts as false and is set to true on the main thread once createAccount or updateAccount
     * has persisted the account.
     */
    private val accountCreatingState = MutableLiveData(false)
    private val accountState = SingleLiveEvent<Account>()
    private val sessionState = SingleLiveEvent<SessionState>()
    /**
     * Read-only view of sessionState that getSessionState hands to observers.
     */
    private val sessionStateView: LiveData<SessionState> = sessionState
    private val dialogVisibleState = SingleLiveEvent<Boolean>()

    /**
     * Cancels the job only while it is active. The job, or null, is returned either way, so
     * calling this when no timer exists or after it has finished does nothing.
     */
    private fun stopRefreshSessionTimer(): Job? =
        refreshSessionJob?.also {
            if (it.isActive) {
                it.cancel(CancellationException("Refresh Session Timer Stopped"))
            }
        }

    /**
     * The session id is stored before the account is written. A value already in accountState
     * means checkExistingUser found a saved account. In that case the account is updated and its
     * allowsPush setting is kept; otherwise a new account is created. Either way idToken.sub
     * becomes the externalCustomerId.
     */
    private fun handleAuthenticatedToken(idToken: IdToken, sessionId: String) {
        sessionServiceManager.setSessionId(sessionId)
        val currentAccount = accountState.value
        val token = idToken.sub

        if (currentAccount != null) {
            updateAccount(
                Account(
                    firstName = idToken.firstName?.trim(),
                    lastName = idToken.lastName?.trim(),
                    isRegisteredShopper = idToken.user_type,
                    userEmail = idToken.email,
                    externalCustomerId = token,
                    allowsPush = currentAccount.allowsPush,
                    status = AccountLoggedStatus.AuthenticatedStatus,
                    showMergeCart = false
                )
            )
        } else {
            // allowsPush is left at the model's default for a new account
            createAccount(
                Account(
                    firstName = idToken.firstName?.trim(),
                    lastName = idToken.lastName?.trim(),
                    isRegisteredShopper = idToken.user_type,
                    userEmail = idToken.email,
                    externalCustomerId = token,
                    status = AccountLoggedStatus.AuthenticatedStatus,
                    showMergeCart = false
                )
            )
        }
    }

    /**
     * The shopper id stored on the session is idToken.sub, while the saved guest account takes
     * idToken.ssub as its externalCustomerId.
     */
    private fun handleGuestToken(idToken: IdToken) {
        sessionServiceManager.setUnknownShopperId(idToken.sub)
        createAccount(
            Account(
                isRegisteredShopper = idToken.user_type,
                externalCustomerId = idToken.ssub,
                status = AccountLoggedStatus.GuestStatus,
                showMergeCart = false,
                userEmail = idToken.email
            )
        )
    }

    /**
     * Runs on viewModelScope. The creating flag and the analytics call happen only after
     * accountUseCase.createAccount returns. When externalCustomerId is null, identification is
     * sent with an empty string.
     */
    private fun createAccount(account: Account) = viewModelScope.launch {
        accountUseCase.createAccount(account)
        accountCreatingState.value = true
        sessionAnalytics.trackAccountView(account, encryptionHelper)
        identifyBeltatoShopper(beltatoManager, account.externalCustomerId ?: "")
    }

    private fun updateAccount(account: Account) = viewModelScope.launch {
        accountUseCase.updateAccount(account)
        accountCreatingState.value = true
        sessionAnalytics.trackAccountView(account, encryptionHelper)
        identifyBeltatoShopper(beltatoManager, account.externalCustomerId ?: "")
    }

    /**
     * The code verifier is read before the coroutine starts, and again on each retry. Loading is
     * shown when collection begins. Each retry calls this method again with the same code.
     */
    private fun retrieveAccessToken(code: String) {
        val verifier = signInUrlUseCase.getCodeVerifier()
        viewModelScope.launch {
            unauthenticatedTokenServiceManager.exchangeCodeForToken(
                code,
                verifier
            ).onStart {
                showLoading()
            }.collect { result ->
                when (result) {
                    is Success -> {
                        val idToken = result.value.second
                        val sessionId = idToken?.sessionId
                        // A token with a sessionId is handled as authenticated. If sessionId is
                        // null but sub is "x" and ssub is "y", the guest branch runs. If ssub is
                        // null or blank, the error-with-retry branch runs.
                        if (idToken != null && sessionId != null) {
                            handleAuthenticatedToken(idToken, sessionId)
                        } else if (idToken != null && idToken.sub.isNotBlank() && !idToken.ssub.isNullOrBlank()) {
                            handleGuestToken(idToken)
                        } else {
                            showErrorWithRetry(AuthError.Unknown("ID token is null, or not enough information to complete the sign in")) {
                                retrieveAccessToken(
                                    code
                                )
                            }
                        }
                    }

                    is Failure -> showErrorWithRetry(result.reason) {
                        retrieveAccessToken(
                            code
                        )
                    }
                }
            }
        }
    }

    /**
     * The scope, URL and headers are fetched in that order inside one coroutine. Observers get the
     * SignInUrl only after all three are available.
     */
    fun retrieveSignInUrl() {
        viewModelScope.launch {
            val scope = signInScopeUseCase.getSignInScope()
            val url = signInUrlUseCase.buildAuthorizeUrl(scope)
            val headers = headersUseCase.getHeaders()

            signInUrlState.value = SignInUrl(url, headers)
        }
    }

    fun getSignInUrl(): LiveData<SignInUrl> = signInUrlState

    fun getLoadingState(): LiveData<Boolean> = loadingState

    fun getDialogVisible(): LiveData<Boolean> = dialogVisibleState

    fun getAccountCreating(): LiveData<Boolean> = accountCreatingState

    fun getSessionState(): LiveData<SessionState> = sessionStateView

    fun showDialog() {
        dialogVisibleState.value = true
    }

    fun hideDialog() {
        dialogVisibleState.value = false
    }

    fun showLoading() {
        loadingState.value = true
    }

    fun hideLoading() {
        loadingState.value = false
    }

    fun onForgotPasswordClicked() =
        viewModelScope.launch(Dispatchers.Main) { forgotPasswordState.value = Unit }

    fun onPrivacyPolicyClicked() =
        viewModelScope.launch(Dispatchers.Main) { privacyPolicyState.value = Unit }

    fun onTermsAndConditionsClicked() =
        viewModelScope.launch(Dispatchers.Main) { termsState.value = Unit }

    /**
     * Shows loading and cancels the refresh timer, so a posted form prevents the 80 second timeout
     * from firing.
     */
    fun onPostFormReceived(message: String) =
        viewModelScope.launch(Dispatchers.Main) {
            showLoading()
            stopRefreshSessionTimer()
        }

    fun onSignInRedirect(uri: Uri) {
        // The returned state is compared with the one held by signInUrlUseCase, which was set when
        // the authorize URL was built.
        val returnedState = uri.getQueryParameter("state")
        val error = uri.getQueryParameter("error")
        val errorMessage = uri.getQueryParameter("error_message")

        when {
            // The state check applies only when no error parameters are present, so a redirect
            // carrying them is handled as an error. A matching state without a code leaves the
            // flow waiting in Loading.
            error == null && errorMessage == null && signInUrlUseCase.getState() == returnedState -> {
                val code = uri.getQueryParameter("code")
                if (code == null) {
                    hideLoading()
                    sessionState.value = SessionState.Loading
                } else {
                    retrieveAccessToken(code)
                }
            }

            // Reached whenever the redirect carries error parameters. The error is logged and the
            // session goes to Ready rather than Loading.
            error != null || errorMessage != null -> {
                newRelicClient.logError(WebViewSignInError(error, errorMessage))
                sessionState.value = SessionState.Ready
            }

            else -> {
                // Reached when no error parameters are present but the state does not match. For
                // example, if the stored state is "a" and the redirect returns "b", this branch
                // runs and behaves like a matching redirect that lacks a code.
                hideLoading()
                sessionState.value = SessionState.Loading
            }
        }
    }

    /**
     * A null partner code is stored as an empty string. The auto sign-in flag is always set to
     * true.
     */
    fun trackUserSignedInEvent(signInVendorPartnerCode: String?) = viewModelScope.launch {
        valueCenterFlagUseCase.setRegionState(signInVendorPartnerCode.orEmpty())
        valueCenterFlagUseCase.setAutoSignIn(true)
    }

    /**
     * The retry rebuilds the sign-in URL rather than repeating a token exchange.
     */
    fun onSignInWebViewError() {
        showErrorWithRetry(AuthError.Unknown("Sign In webview unsecure error occurred")) {
            reloadSignInWebView()
        }
    }

    /**
     * Forwards to postError on the delegated ErrorTrigger, which owns how the error and its retry
     * are shown.
     */
    fun showErrorWithRetry(error: AuthError, retryAction: () -> Unit) {
        postError(error, retryAction)
    }

    fun reloadSignInWebView() {
        showLoading()
        retrieveSignInUrl()
    }

    /**
     * The mapper receives newRelicClient, so mapping the error string can also log it. Loading is
     * hidden after the state is set.
     */
    fun onAuthError(error: String) = viewModelScope.launch(Dispatchers.Main) {
        sessionState.value = createAuthErrorState(error, newRelicClient)
        hideLoading()
    }

    /**
     * Always sets the unknown-error state. Only a non-blank error string is logged.
     */
    fun onLoginError(error: String? = null) = viewModelScope.launch(Dispatchers.Main) {
        sessionState.value = createLoginErrorState()
        hideLoading()
        if (!error.isNullOrBlank()) {
            newRelicClient.logError(WebViewSignInError(error, null))
        }
    }

    fun createLoginErrorState(): SessionState = errorStateMapper.getUnknownError()

    fun createAuthErrorState(error: String, newRelicClient: AnalyticsTrackerImpl): SessionState =
        errorStateMapper.mapLoginError(error, newRelicClient)

    fun onServerError() = viewModelScope.launch(Dispatchers.Main) {
        sessionState.value = createServerErrorState()
        hideLoading()
    }

    fun createServerErrorState(): SessionState = errorStateMapper.getDefaultError()

    /**
     * Cancels any pending timer before the base class clears the scope.
     */
    override fun onCleared() {
        stopRefreshSessionTimer()
        super.onCleared()
    }

    /**
     * TimeUnit turns 80 seconds into 80000 ms. When the delay ends, the session becomes Empty.
     * stopRefreshSessionTimer then cancels this same job, and the timeout is logged and loading
     * hidden.
     */
    fun startRefreshSessionTimer() {
        refreshSessionJob = viewModelScope.launch {
            delay(TimeUnit.SECONDS.toMillis(80))
            sessionState.value = SessionState.Empty
            stopRefreshSessionTimer()
            newRelicClient.logError(WebViewSignInError("Manual timeout error", null))
            hideLoading()
        }
    }

    fun getAccount(): LiveData<Account> = accountState

    /**
     * Runs on the injected dispatcher, which is Default unless replaced. For that reason the value
     * is set through setValueSafely instead of direct assignment. Only accounts with a non-empty
     * email are published, and their presence makes handleAuthenticatedToken update rather than
     * create.
     */
    fun checkExistingUser() {
        viewModelScope.launch(dispatcher) {
            val account = accountUseCase.getAccount()
            if (account != null && !account.userEmail.isNullOrEmpty()) {
                accountState.setValueSafely(account)
            }
        }
    }

    /**
     * Forwards to the delegated BeltatoTracker, passing the manager, which may be null.
     */
    fun identifyBeltatoShopper(beltatoManager: BeltatoApi?, shopperId: String) {
        trackIdentifyBeltatoShopper(beltatoManager, shopperId)
    }
}
