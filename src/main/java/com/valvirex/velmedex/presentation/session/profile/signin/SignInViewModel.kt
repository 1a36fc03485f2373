/*
 * Drives an in-app sign-in page: it builds the sign-in URL and headers, checks the redirect
 * callback, trades the returned code for tokens and then stores the account. The URL, code
 * verifier and state all come from getSignInUrlUseCase, so the URL must be fetched before a
 * callback can match. A token result with a session id leads to an authenticated account, while
 * one with both sub and ssub leads to a guest account. The UI reacts through LiveData streams for
 * the loader, errors, completion and taps. An 80-second timer reports a timeout unless a form post
 * cancels it first.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.config.granifyhandler.BeltatoTrackingImpl
import com.valvirex.velmedex.data.home.profile.wallet.usecase.ValueCenterFlagUseCase
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase
import com.valvirex.velmedex.domain.session.profile.signin.headers.HeadersUseCase
import com.valvirex.velmedex.domain.session.shared.signin.GetSignInUrlUseCase
import com.valvirex.velmedex.domain.session.shared.signin.model.SignInUrl
import com.valvirex.velmedex.domain.session.shared.signin.scope.SignInScopeUseCase
import com.valvirex.velmedex.domain.utils.UniqueIdentifierProvider
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.WebViewSignInBreadcrumb
import com.valvirex.velmedex.framework.session.delegate.ExternalCustomerIdTrackerDelegate
import com.valvirex.velmedex.framework.session.delegate.ExternalCustomerIdTrackerDelegateImp
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalytics
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.session.profile.signin.delegate.SignInErrorController
import com.valvirex.velmedex.presentation.session.profile.signin.delegate.SignInErrorControllerImpl
import com.valvirex.velmedex.presentation.session.profile.signin.delegate.model.SignInError
import com.valvirex.velmedex.support.beltato.BeltatoManager
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Success
import com.valvirex.common.utils.extensions.safeSetValue
import com.valvirex.common.utils.observers.SingleLiveData
import com.valvirex.common.utils.secure.impl.EncryptionHelper
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.UnauthenticatedTokenServiceManager
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Error posting, error mapping, analytics, shopper-id and customer-id tracking are delegated
 * through `by`, so calls such as postError, getLoginError, trackCreateAccountAction and
 * setShopperId are not declared in this body. `dispatcher` defaults to Dispatchers.IO and is used
 * only for the account lookup and the forgot-password analytics.
 */
@Suppress("TooManyFunctions")
class SignInViewModel(
    private val getSignInUrlUseCase: GetSignInUrlUseCase,
    private val headersUseCase: HeadersUseCase,
    private val unauthenticatedTokenServiceManager: UnauthenticatedTokenServiceManager,
    private val sessionServiceManager: SessionServiceManager,
    private val accountUseCase: AccountUseCase,
    private val personalizationService: PersonalizationService,
    private val valueCenterFlagUseCase: ValueCenterFlagUseCase,
    private val signInScopeUseCase: SignInScopeUseCase,
    private val encryptionHelper: EncryptionHelper,
    private val sessionAnalytics: SessionEventsAnalytics,
    private val newRelicClient: NewRelicClient,
    private val walletUseCase: WalletUseCase,
    analyticsService: AnalyticsService,
    private val beltatoManager: BeltatoManager?,
    uniqueIdentifierProvider: UniqueIdentifierProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) :
    ViewModel(),
    ErrorTriggerViewModel by ErrorTriggerViewModelImpl(),
    SignInErrorController by SignInErrorControllerImpl(),
    SessionEventsAnalytics by SessionEventsAnalyticsImpl(analyticsService),
    BeltatoTracking by BeltatoTrackingImpl(),
    ExternalCustomerIdTrackerDelegate by ExternalCustomerIdTrackerDelegateImp(
        newRelicClient,
        uniqueIdentifierProvider,
    ) {

    /**
     * Holds the pending timeout job, or null before startRefreshSessionTimer runs;
     * cancelRefreshSessionTimer reads it.
     */
    private var refreshSessionTimer: Job? = null
    /**
     * A plain MutableLiveData keeps the last URL, so an observer that subscribes again gets it
     * again.
     */
    private val _onLoadSignUrl = MutableLiveData<SignInUrl>()
    val onLoadSignIn: LiveData<SignInUrl> = _onLoadSignUrl
    private val _onDisplayLoader = SingleLiveData<Boolean>()
    val onDisplayLoader: LiveData<Boolean> = _onDisplayLoader
    private val _onForgotPasswordTapped = SingleLiveData<Unit>()
    val onForgotPasswordTapped: LiveData<Unit> = _onForgotPasswordTapped

    private val _onTermsTapped = SingleLiveData<Unit>()
    val onTermsTapped: LiveData<Unit> = _onTermsTapped

    private val _onPrivacyTapped = SingleLiveData<Unit>()
    val onPrivacyTapped: LiveData<Unit> = _onPrivacyTapped

    /**
     * Set to true once an account has been created or updated, and delivered once: a view made
     * again (the checkout preview's, back from the review) doesn't take the sign-in again.
     */
    private val _onSignInCompleted = SingleLiveData<Boolean>()
    val onSignInCompleted: LiveData<Boolean> = _onSignInCompleted

    /**
     * Its current value is read back in completeAuthenticatedSignIn to choose between updating and
     * creating the account.
     */
    private val _onExistingCredentials = SingleLiveData<Account>()
    val onExistingCredentials: LiveData<Account> = _onExistingCredentials

    private val _onSignInError = SingleLiveData<SignInError>()
    val onSignInError: LiveData<SignInError> = _onSignInError

    /**
     * Set to false when a page starts loading and to true when it finishes; resetCredentials reads
     * it.
     */
    private val _onWebViewAlreadyLoaded = SingleLiveData<Boolean>()
    val onWebViewAlreadyLoaded: LiveData<Boolean> = _onWebViewAlreadyLoaded

    /**
     * Runs on viewModelScope's main dispatcher, so the plain `.value =` assignment is allowed
     * here.
     */
    fun retrieveSignInUrl() {
        viewModelScope.launch {
            val scope = signInScopeUseCase.getLegacyScope()
            // The URL depends on the scope fetched first, so these two calls cannot be reordered.
            val url = getSignInUrlUseCase.getUrl(scope)
            val headers = headersUseCase.getHeaders()
            _onLoadSignUrl.value = SignInUrl(url, headers)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    fun onCallbackReceived(uri: Uri) {
        val state: String? = uri.getQueryParameter("state")
        val error: String? = uri.getQueryParameter("error")
        val errorMessage: String? = uri.getQueryParameter("error_message")

        if (getSignInUrlUseCase.getState() == state) {
            val code = uri.getQueryParameter("code")
            if (code != null) {
                retrieveAccessToken(code)
            } else {
                hideLoader()
                _onSignInError.value = SignInError.AccountLocked
            }
        } else {
            // The callback's error parameters are recorded in a breadcrumb before UnknownError is
            // emitted.
            if (error != null || errorMessage != null) {
                newRelicClient.leaveBreadcrumb(WebViewSignInBreadcrumb(error, errorMessage))
                hideLoader()
                _onSignInError.value = SignInError.UnknownError
            } else {
                hideLoader()
                _onSignInError.value = SignInError.AccountLocked
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun retrieveAccessToken(code: String) {
        val verifier = getSignInUrlUseCase.codeVerifier
        viewModelScope.launch {
            unauthenticatedTokenServiceManager.getGuestAccessToken(code, verifier)
                .onStart { showLoader() }
                .collect { result ->
                    when (result) {
                        is Failure -> {
                            postError(result.reason) {
                                retrieveAccessToken(code)
                            }
                        }
                        is Success -> {
                            // The id token is the second element of the success value. The first
                            // name is fetched before branching because both account paths need it.
                            val idToken = result.value.second
                            val sessionId = idToken?.sessionId
                            val firstName =
                                personalizationService.getPersonalizationInformation().customer.firstName

                            if (idToken != null && sessionId != null) {
                                completeAuthenticatedSignIn(idToken, sessionId, firstName)
                            } else if (idToken?.sub.isNullOrBlank().not() && idToken?.ssub.isNullOrBlank().not()) {
                                completeGuestSignIn(idToken!!, firstName)
                            } else {
                                // Reached when there is no id token, or when it has no session id
                                // and is missing either sub or ssub.
                                postError(
                                    Error.Unknown(
                                        "ID token is null, or not enough information to complete the sign in",
                                    ),
                                ) {
                                    retrieveAccessToken(
                                        code,
                                    )
                                }
                            }
                        }
                    }
                }
        }
    }

    fun showLoader() {
        _onDisplayLoader.value = true
    }

    fun hideLoader() {
        _onDisplayLoader.value = false
    }

    /**
     * The session id is saved before any account work starts. If an earlier account was emitted
     * through onExistingCredentials, its allowsPush value is kept and that account is updated.
     * Otherwise a new account is created. Both paths use the token's sub as externalCustomerId.
     */
    private fun completeAuthenticatedSignIn(
        idToken: IdToken,
        sessionId: String,
        firstName: String,
    ) {
        sessionServiceManager.saveSessionId(sessionId)

        val account = onExistingCredentials.value
        val sub = idToken.sub
        if (account != null) {
            val updatedAccount = Account(
                userType = idToken.user_type,
                userEmail = idToken.email,
                externalCustomerId = sub,
                allowsPush = account.allowsPush,
                userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus,
            )
            updateAccount(account, updatedAccount, firstName, "completeAuthenticatedSignIn")
        } else {
            val newAccount = Account(
                userType = idToken.user_type,
                userEmail = idToken.email,
                externalCustomerId = sub,
                userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus,
            )
            createAccount(newAccount, firstName, "completeAuthenticatedSignIn")
        }
    }

    /**
     * For a guest, sub is saved as the unknown shopper id and ssub becomes the account's
     * externalCustomerId.
     */
    private fun completeGuestSignIn(idTokenGuest: IdToken, firstName: String) {
        sessionServiceManager.saveUnknownShopperId(idTokenGuest.sub)
        val updatedAccount = Account(
            userType = idTokenGuest.user_type,
            userEmail = idTokenGuest.email,
            externalCustomerId = idTokenGuest.ssub,
            userLoggedStatus = AccountLoggedStatus.GuestStatus,
        )
        createAccount(updatedAccount, firstName, "completeGuestSignIn")
    }

    /**
     * The stored account is read before createAccount, so the tracking call compares the old state
     * with the new account. methodName builds the reference, for example
     * "SignInViewModel#completeGuestSignIn#createAccount". A null externalCustomerId is passed to
     * setShopperId as an empty string.
     */
    private fun createAccount(account: Account, firstName: String, methodName: String) =
        viewModelScope.launch {
            val calledFromReference = "SignInViewModel#$methodName#createAccount"
            val existingAccount = accountUseCase.getAccountInfo()
            trackCreateAccountAction(calledFromReference, existingAccount, account)
            accountUseCase.createAccount(account)
            _onSignInCompleted.value = true
            sessionAnalytics.trackAccountGeneralVariables(account, firstName, encryptionHelper)
            setShopperId(beltatoManager, account.externalCustomerId ?: "")
        }

    /**
     * Tracking runs before the update is persisted so it receives both the current and the updated
     * account. Completion is flagged before the general account analytics are sent.
     */
    private fun updateAccount(
        currentAccount: Account,
        updatedAccount: Account,
        firstName: String,
        methodName: String,
    ) = viewModelScope.launch {
        val calledFromReference = "SignInViewModel#$methodName#updateAccount"
        trackUpdateAccountAction(calledFromReference, currentAccount, updatedAccount)
        accountUseCase.updateAccount(updatedAccount)
        _onSignInCompleted.value = true
        sessionAnalytics.trackAccountGeneralVariables(updatedAccount, firstName, encryptionHelper)
        setShopperId(beltatoManager, updatedAccount.externalCustomerId ?: "")
    }

    /**
     * Runs on `dispatcher`, so it sets the value through safeSetValue rather than `.value =`,
     * which LiveData only allows on the main thread. An account with a null or empty email is
     * never emitted.
     */
    fun checkExistingUser() {
        viewModelScope.launch(dispatcher) {
            val accountInfo = accountUseCase.getAccountInfo()
            if (accountInfo != null && accountInfo.userEmail.isNullOrEmpty().not()) {
                _onExistingCredentials.safeSetValue(accountInfo)
            }
        }
    }

    /**
     * Shows the loader and cancels the pending timeout, so the timer cannot report ManualTimeout
     * after this call.
     */
    fun onPostFormReceived() = viewModelScope.launch(Dispatchers.Main) {
        showLoader()
        cancelRefreshSessionTimer()
    }

    fun onForgotPasswordClicked() = viewModelScope.launch(Dispatchers.Main) {
        _onForgotPasswordTapped.value = Unit
    }

    fun onTermsAndConditionsClicked() = viewModelScope.launch(Dispatchers.Main) {
        _onTermsTapped.value = Unit
    }

    fun onPrivacyPolicyClicked() = viewModelScope.launch(Dispatchers.Main) {
        _onPrivacyTapped.value = Unit
    }

    @Suppress("TooGenericExceptionCaught")
    fun onAuthError(error: String) = viewModelScope.launch(Dispatchers.Main) {
        _onSignInError.value = getAuthError(error, newRelicClient)
        hideLoader()
    }

    @Suppress("TooGenericExceptionCaught")
    fun onLoginError(error: String? = null) = viewModelScope.launch(Dispatchers.Main) {
        _onSignInError.value = getLoginError()
        hideLoader()
        if (!error.isNullOrBlank()) {
            newRelicClient.leaveBreadcrumb(WebViewSignInBreadcrumb(error, null))
        }
    }

    fun onServerError() = viewModelScope.launch(Dispatchers.Main) {
        _onSignInError.value = getServerError()
        hideLoader()
    }

    /**
     * The loader is shown first, and the new URL then reaches observers through onLoadSignIn.
     */
    fun reloadSignInWebView() {
        showLoader()
        retrieveSignInUrl()
    }

    @Suppress("TooGenericExceptionCaught")
    fun startRefreshSessionTimer() {
        refreshSessionTimer = viewModelScope.launch {
            // Reports a manual timeout when sign-in has not finished in time.
            val time = TimeUnit.SECONDS.toMillis(80)
            delay(time)
            // Reached only when the wait finishes without the job being cancelled; the UI then
            // gets ManualTimeout and the loader is hidden.
            _onSignInError.value = SignInError.ManualTimeout
            cancelRefreshSessionTimer()
            newRelicClient.leaveBreadcrumb(WebViewSignInBreadcrumb("Manual timeout error", null))
            hideLoader()
        }
    }

    /**
     * Does nothing when no timer was started or the job has already ended, and returns the job or
     * null.
     */
    private fun cancelRefreshSessionTimer() = refreshSessionTimer?.also {
        if (it.isActive) {
            it.cancel(CancellationException("Refresh Session Timer Stopped"))
        }
    }

    fun onPageFinishedLoading() {
        _onWebViewAlreadyLoaded.value = true
    }

    fun onPageStartedLoading() {
        _onWebViewAlreadyLoaded.value = false
    }

    /**
     * Looks up stored credentials again only once a page has finished loading; while a page is
     * loading, or before any page has loaded, the call does nothing.
     */
    fun resetCredentials() {
        if (onWebViewAlreadyLoaded.value == true) {
            checkExistingUser()
        }
    }

    /**
     * Stops the timer before the base class clears the ViewModel.
     */
    override fun onCleared() {
        cancelRefreshSessionTimer()
        super.onCleared()
    }

    /**
     * Runs on `dispatcher`, the same one used for the account lookup, and passes walletUseCase to
     * the analytics call.
     */
    fun forgotPasswordTappedAnalytics() = viewModelScope.launch(dispatcher) {
        sessionAnalytics.forgotPasswordTapped(walletUseCase)
    }

    @Suppress("TooGenericExceptionCaught")
    fun onSecurityError() {
        val error = Error.Unknown("Sign In webview unsecure error occurred")
        postError(error) { reloadSignInWebView() }
    }

    /**
     * A null screen type is stored as an empty string, and the sign-in analytic source flag is set
     * to true.
     */
    fun trackUserSignedInEvent(screenType: String?) =
        viewModelScope.launch {
            valueCenterFlagUseCase.markSignInAnalyticNeedsToBeCalled(screenType ?: "")
            valueCenterFlagUseCase.setSignInAnalyticSource(true)
        }
}
