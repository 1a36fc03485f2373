/*
 * Drives a native sign-in screen: it validates form fields as the user types, exchanges email and
 * password for tokens, stores the account and reports each outcome to the screen through LiveData.
 * A sign-in starts in onSignInClicked or signInWithCredentials and runs through onContinueSignIn.
 * That method collects the token flow and either passes the tokens to completeAuthenticatedSignIn
 * or maps the failure to a SignInState. The account step updates the stored account only if
 * accountFlow already holds one, so setAccount or checkRecentLocalUser must run first for an
 * update; otherwise a new account is created. onShowSignIn is a separate entry point that either
 * records a reauthentication flow id or checks that a new sign-in can begin.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

import com.valvirex.analytics.gateway.services.AnalyticsService
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.data.home.profile.wallet.usecase.ValueCenterFlagUseCase
import com.valvirex.wallet.authentication.app.config.gateway.services.AuthenticationServiceManager
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippetResult
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalytics
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalyticsImpl
import com.valvirex.mobile.bananarepublic.R
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.valvirex.wallet.authentication.domain.token.model.TokenInformation
import com.garnora.granifysdk.models.ScrollableView
import com.garnora.granifysdk.models.SliderMargins
import com.valvirex.common.utils.secure.impl.EncryptionHelper
import app.digest.Kind
import com.valvirex.velmedex.presentation.error.ErrorEvent
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl as ErrorTriggerViewModel
import app.extensions.setValueOrPost as setValueSafely
import form.Field as FieldError
import form.FieldType2 as FieldType
import com.valvirex.velmedex.support.beltato.BeltatoManager as BeltatoApi
import com.valvirex.velmedex.support.beltato.Page as PageKind
import com.valvirex.velmedex.support.beltato.BeltatoRestrictionState as RestrictionMode
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking as BeltatoTracker
import com.valvirex.velmedex.config.granifyhandler.BeltatoTrackingImpl as BeltatoTracker2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import com.valvirex.common.utils.observers.SingleLiveData as EventLiveData
import com.valvirex.velmedex.presentation.session.profile.signin.delegate.SignInErrorControllerImpl as AuthErrorMapper
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.domain.utils.UniqueIdentifierProvider
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent
import com.valvirex.common.utils.domain.Error as AuthError
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService
import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import app.validation.FormValidator
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase

/**
 * Implements FormValidator through fieldValidity and delegates SessionEventsAnalytics to a
 * SessionEventsAnalyticsImpl built from analyticsService. The injected sessionAnalytics is used
 * separately, for account tracking and the forgot-password event. dispatcher is used only by
 * checkRecentLocalUser and forgotPasswordTappedAnalytics; every other launch uses viewModelScope's
 * default.
 */
class SignInNativeViewModel(
    private val accountUseCase: AccountUseCase,
    private val valueCenterFlagUseCase: ValueCenterFlagUseCase,
    private val sessionAnalytics: SessionEventsAnalytics,
    private val walletUseCase: WalletUseCase,
    fieldsIds: List<Int>,
    private val encryptionHelper: EncryptionHelper,
    private val authenticationServiceManager: AuthenticationServiceManager,
    private val analyticsService: AnalyticsService,
    private val newRelicClient: NewRelicClient,
    private val beltatoManager: BeltatoApi?,
    private val personalizationService: PersonalizationService,
    private val uuidProvider: UniqueIdentifierProvider,
    // The containers pass no flag helper; the app's one decides the biometric prompt
    private val profileFeatureFlagsHelper: ProfileFeatureFlagsHelper = FrameworkInjection.profileFeatureFlags,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(), SessionEventsAnalytics by SessionEventsAnalyticsImpl(analyticsService), FormValidator {

    private val authErrorMapper = AuthErrorMapper()
    private val errorTriggerViewModel = ErrorTriggerViewModel()
    private val beltatoTracker: BeltatoTracker = BeltatoTracker2()
    /**
     * Every id from fieldsIds starts as false, and duplicate ids collapse into one key. This same
     * instance is returned as fieldValidity, so anything that updates that property changes this
     * map.
     */
    private val fieldVisibility = fieldsIds.associateWith { false }.toMutableMap()
    /**
     * Appended to while a field is valid and non-empty, and cleared of that field otherwise. A
     * field can also appear more than once; containsAll ignores repeats.
     */
    private val filledFields = mutableListOf<FieldType>()
    /**
     * The sign-in form counts as ready only when both EMAIL and MATCH_PASSWORD have at least one
     * entry in filledFields.
     */
    private val requiredFields = listOf(FieldType.EMAIL, FieldType.MATCH_PASSWORD)

    /**
     * Receives every SignInState outcome; its only writers are the emit helpers below and
     * completeAuthenticatedSignIn.
     */
    private val _navigationEvent = EventLiveData<SignInState>()
    private val _loading = EventLiveData<Boolean>()
    private val _errorMessageRes = EventLiveData<Int>()
    private val _reauthCompleted = EventLiveData<Boolean>()
    private val _accountState = EventLiveData<Account>()
    private val _allRequiredFieldsFilled = MutableLiveData<Boolean>()
    private val _fieldValidationState = MutableLiveData<FieldError>()
    private val _userIdSubject = MutableLiveData<String>()
    private val _beltatoState = EventLiveData<Kind>()

    /**
     * Empty means no reauthentication flow is active. onShowSignIn sets it, and onContinueSignIn
     * sends null in place of the empty value.
     */
    private var _flowId: String = ""
    val flowId: String get() = _flowId

    /**
     * Set only by setAccount, and checkRecentLocalUser prefers it over the stored account.
     */
    private var currentAccount : Account? = null

    val fieldValidationState: LiveData<FieldError> = _fieldValidationState
    val allRequiredFieldsFilled: MutableLiveData<Boolean> = _allRequiredFieldsFilled
    val accountFlow: LiveData<Account> = _accountState
    val reauthCompletedFlow: LiveData<Boolean> = _reauthCompleted
    val errorMessageResFlow: LiveData<Int> = _errorMessageRes
    val navigationEventFlow : LiveData<SignInState> = _navigationEvent
    val loadingFlow: LiveData<Boolean> = _loading
    val beltatoStateFlow: LiveData<Kind> = _beltatoState
    val userIdFlow: LiveData<String> = _userIdSubject

    sealed class SignInState {
        object Success : SignInState()
        object PasswordResetRequired : SignInState()
        object WrongCredentials : SignInState()
        object GenericError : SignInState()
        object AccountLocked : SignInState()
        object TemporaryAccountLocked : SignInState()
        object Idle : SignInState()
        /**
         * Carries the password that was just used to sign in. It is emitted instead of Success
         * when the biometric flag is on and the user has not enabled biometrics.
         */
        data class SignInBiometricPromptNeeded(val password: String) : SignInState()
    }

    /**
     * Runs after a successful token exchange, taking the profile from the IdToken, the second
     * value of the pair. Both names are trimmed and sub becomes the user id. If accountFlow
     * already holds an account, the stored one is updated and its allowsPush carries over;
     * otherwise a new account is created without it. The user id is published before the
     * navigation event.
     */
    private fun completeAuthenticatedSignIn(
        tokenInfo: Pair<TokenInformation, IdToken>,
        password: String,
        isBiometricEnabledByUser: Boolean
    ) {
        viewModelScope.launch {
            val previousAccount = accountFlow.value
            val token = tokenInfo.second
            val userId = token.sub
            val firstName = token.firstName?.trim()
            val lastName = token.lastName?.trim()
            val userType = token.user_type
            val email = token.email

            if (previousAccount != null) {
                updateAccount(
                    Account(
                        firstName, lastName, userType, email, userId,
                        allowsPush = previousAccount.allowsPush,
                        userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus
                    )
                )
            } else {
                createAccount(
                    Account(
                        firstName, lastName, userType, email, userId,
                        userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus
                    )
                )
            }

            _userIdSubject.value = userId

            // Example: with the flag on and isBiometricEnabledByUser false, the result is
            // SignInBiometricPromptNeeded(password). signInWithCredentials always passes true, so
            // that path always ends in Success.
            if (profileFeatureFlagsHelper.isBiometricAuthenticationEnabled() && !isBiometricEnabledByUser) {
                _navigationEvent.setValueSafely(SignInState.SignInBiometricPromptNeeded(password))
            } else {
                _navigationEvent.setValueSafely(SignInState.Success)
            }
        }
    }

    /**
     * Persists a new account, then records account analytics, using an empty user name when
     * userName is null, and sets the Beltato shopper id.
     */
    private suspend fun createAccount(account: Account) {
        accountUseCase.createAccount(account)
        sessionAnalytics.trackAccountGeneralVariables(account, account.userName.orEmpty(), encryptionHelper)
        // A null externalCustomerId is sent to Beltato as an empty shopper id.
        trackShopper(beltatoManager, account.externalCustomerId.orEmpty())
    }

    /**
     * Tracks exactly as createAccount does; only the use-case call differs, overwriting the
     * existing record.
     */
    private suspend fun updateAccount(account: Account) {
        accountUseCase.updateAccount(account)
        sessionAnalytics.trackAccountGeneralVariables(account, account.userName.orEmpty(), encryptionHelper)
        trackShopper(beltatoManager, account.externalCustomerId.orEmpty())
    }

    /**
     * Maps the remaining error codes: 2000 to WrongCredentials, 2002 to AccountLocked, 2003 to
     * TemporaryAccountLocked. Any other code becomes GenericError and logs its code and message;
     * code 5 with message "x", for example, logs "error Code 5 Message x".
     */
    private fun handleSignInError(error: AuthError) {
        when (error.errorCode) {
            2000 -> {
                logSignInError("Wrong credentials")
                emitWrongCredentials()
            }
            2002 -> {
                logSignInError("Account Locked")
                emitAccountLocked()
            }
            2003 -> {
                logSignInError("Temporary Account Locked")
                emitTemporaryAccountLocked()
            }
            else -> {
                logSignInError("Code %d Message %s".format(error.errorCode, error.message))
                emitGenericError()
            }
        }
    }

    /**
     * Logs a started event, then collects the token flow. Loading switches on when collection
     * starts and off only when the flow throws, which also shows GenericError. Failures are
     * checked in order: an Unknown error with response code 403 returns the screen to Idle,
     * PasswordResetNeeded asks for a reset, and everything else goes to handleSignInError.
     */
    private fun onContinueSignIn(
        userEmail: String,
        userPassword: String,
        isBiometricEnabledByUser: Boolean
    ) {
        viewModelScope.launch {
            newRelicClient.trackCustomEvent(
                NewRelicCustomEvent.NativeMobileLoginStatus(
                    source = "Sign In",
                    state = "started"
                )
            )

            authenticationServiceManager.getAccessToken(
                username = userEmail,
                password = userPassword,
                additionalHeaders = mapOf(),
                flowId = flowId.ifEmpty { null }
            ).onStart {
                _loading.setValueSafely(true)
            }.catch {
                _loading.setValueSafely(false)
                emitGenericError()
            }.collect { result ->
                when (result) {
                    is Success -> {
                        newRelicClient.trackCustomEvent(
                            NewRelicCustomEvent.NativeMobileLoginStatus(
                                source = "Sign In",
                                state = "completed"
                            )
                        )
                        completeAuthenticatedSignIn(
                            result.value,
                            userPassword,
                            isBiometricEnabledByUser
                        )
                    }

                    is Failure -> {
                        val authError = result.reason

                        when {
                            authError is AuthError.Unknown && authError.responseCode == 403 -> {
                                logSignInError("Access denied from Akamai")
                                emitIdle()
                            }

                            authError is AuthError.PasswordResetNeeded -> {
                                logSignInError("Password reset required")
                                emitPasswordResetRequired()
                            }

                            else -> handleSignInError(authError)
                        }
                    }
                }
            }
        }
    }

    /**
     * With a non-null flowId, stores it for the next token request, logs the reauthentication as
     * completed and emits reauthCompleted without any network call. With a null flowId, checks
     * readiness for a new sign-in and emits reauthCompleted only when that check succeeds.
     */
    fun onShowSignIn(flowId: String? = null, userId: String? = null) {
        flowId?.let {
            _flowId = it
            newRelicClient.trackCustomEvent(
                NewRelicCustomEvent.NativeMobileLoginStatus(
                    source = "Reauthenticate User",
                    state = "completed"
                )
            )
            _reauthCompleted.setValueSafely(true)
        } ?: run {
            viewModelScope.launch {
                newRelicClient.trackCustomEvent(
                    NewRelicCustomEvent.NativeMobileLoginStatus(
                        source = "New customer Sign In",
                        state = "started"
                    )
                )
                // A non-blank userId clears the saved auth variables before the readiness check; a
                // null or blank one keeps them.
                if (!userId.isNullOrBlank()) {
                    authenticationServiceManager.removeSavedVariables()
                }
                authenticationServiceManager.isReadyToSignIn(emptyMap(), userId)
                    .onStart {
                        _loading.value = true
                        // Beltato is told End while the readiness check runs and Start again only
                        // if the flow throws. A Failure result does not reset loading or Beltato
                        // state here.
                        _beltatoState.value = Kind.End
                    }.catch {
                        _loading.value = false
                        _beltatoState.value = Kind.Start
                    }.collect { result ->
                        when (result) {
                            is Success -> {
                                newRelicClient.trackCustomEvent(
                                    NewRelicCustomEvent.NativeMobileLoginStatus(
                                        source = "New customer Sign In",
                                        state = "completed"
                                    )
                                )
                                _reauthCompleted.setValueSafely(true)
                            }

                            is Failure -> {
                                val error = result.reason
                                newRelicClient.trackCustomEvent(
                                    NewRelicCustomEvent.NativeMobileLoginStatus(
                                        source = "New customer Sign In",
                                        state = "error %s".format("Code %d Message %s".format(error.errorCode, error.message))
                                    )
                                )
                                // The retry lambda calls back into the null-flowId branch with the
                                // same userId, so each retry repeats the clear-and-check sequence.
                                handleRetryableError(error) { onShowSignIn(null, userId) }
                            }
                        }
                    }
            }
        }
    }

    private fun emitIdle() {
        _navigationEvent.setValueSafely(SignInState.Idle)
    }

    private fun emitAccountLocked() {
        _navigationEvent.setValueSafely(SignInState.AccountLocked)
    }

    private fun emitTemporaryAccountLocked() {
        _navigationEvent.setValueSafely(SignInState.TemporaryAccountLocked)
    }

    private fun emitGenericError() {
        _navigationEvent.setValueSafely(SignInState.GenericError)
    }

    private fun emitWrongCredentials() {
        _navigationEvent.setValueSafely(SignInState.WrongCredentials)
    }

    private fun emitPasswordResetRequired() {
        _navigationEvent.setValueSafely(SignInState.PasswordResetRequired)
    }

    /**
     * Every failure path logs through this under source "Sign In"; "Account Locked", for example,
     * is sent as state "error Account Locked".
     */
    private fun logSignInError(message: String) {
        newRelicClient.trackCustomEvent(
            NewRelicCustomEvent.NativeMobileLoginStatus(
                source = "Sign In",
                state = "error %s".format(message)
            )
        )
    }

    /**
     * Runs on dispatcher, so results go out through setValueSafely. An account passed to
     * setAccount wins. Otherwise the stored account is emitted only when its email is non-empty,
     * and nothing is emitted when no account is stored.
     */
    fun checkRecentLocalUser() {
        viewModelScope.launch(dispatcher) {
            currentAccount?.let { account ->
                return@launch _accountState.setValueSafely(account)
            }

            accountUseCase.getAccountInfo()
                ?.takeIf { !it.userEmail.isNullOrEmpty() }
                ?.let {
                    _accountState.setValueSafely(it)
                }
        }
    }

    /**
     * Tracks the event on dispatcher with walletUseCase passed along, and returns the launched
     * Job.
     */
    fun forgotPasswordTappedAnalytics() =
        viewModelScope.launch(dispatcher) {
            sessionAnalytics.forgotPasswordTapped(walletUseCase)
        }

    /**
     * Errors posted through handleRetryableError are observed through this stream.
     */
    val onDataError: LiveData<ErrorEvent> get() = errorTriggerViewModel.onDataError

    override val fieldValidity: MutableMap<Int, Boolean> get() = fieldVisibility

    fun trackPageView(
        context: Context,
        currentScreenName: String,
        page: PageKind,
        path: String,
        sliderMargin: SliderMargins?,
        scrollableView: ScrollableView?,
        restrictionState: RestrictionMode
    ) {
        beltatoTracker.onTrackPage(context, currentScreenName, page, path, sliderMargin, scrollableView, restrictionState)
    }

    /**
     * Uses the beltatoManager passed as a parameter, not the one given to the constructor.
     */
    fun trackCart(beltatoManager: BeltatoApi?, cartData: List<CartItem>, reviewList: List<ReviewSnippetResult>?) {
        beltatoTracker.trackCart(beltatoManager, cartData, reviewList)
    }

    /**
     * Publishes the validation state on every change, valid or not. Example: a valid EMAIL adds
     * EMAIL and emits false; a valid MATCH_PASSWORD then emits true; clearing EMAIL removes all
     * its entries and emits false again.
     */
    fun onFieldChanged(viewId: Int, fieldType: FieldType, text: CharSequence?) {
        val result = validateField(text?.toString(), fieldType, viewId)
        _fieldValidationState.value = FieldError(fieldType, viewId,result)
        // Invalid or empty input removes every entry counted earlier for this field.
        if (result.isValid && !text.isNullOrEmpty()) {
            filledFields.add(fieldType)
        } else {
            filledFields.removeAll { it == fieldType }
        }
        _allRequiredFieldsFilled.value = filledFields.containsAll(requiredFields)
    }

    fun onSignInClicked(account: Account, isBiometricEnabledByUser: Boolean) {
        val userEmail = account.userEmail
        val userPassword = account.userPassword

        // The blank check runs before trimming. A value made only of spaces is rejected here.
        if (!userEmail.isNullOrBlank() && !userPassword.isNullOrBlank()) {
            onContinueSignIn(
                userEmail.trim(),
                userPassword.trim(),
                isBiometricEnabledByUser
            )
        } else {
            // If either value is null or blank, the general default error is shown and no request
            // is made.
            _errorMessageRes.setValueSafely(R.string.text_sign_in_general_default_error)
        }
    }

    /**
     * Routes an error and its retry action to errorTriggerViewModel. onShowSignIn uses it for
     * readiness failures, and it is public for other callers too.
     */
    fun handleRetryableError(error: AuthError, retryAction: () -> Unit) {
        errorTriggerViewModel.postError(error, retryAction)
    }

    fun clearAuthState() {
        authenticationServiceManager.removeSavedVariables()
    }

    /**
     * Emits the account first, then caches it. Since accountFlow now holds it, a later
     * completeAuthenticatedSignIn updates the account rather than creating one.
     */
    fun setAccount(account: Account) {
        _accountState.setValueSafely(account)
        currentAccount = account
    }

    fun trackShopper(beltatoManager: BeltatoApi?, shopperId: String){
        beltatoTracker.setShopperId(beltatoManager, shopperId)
    }

    /**
     * Trims both values without a blank check and passes true for isBiometricEnabledByUser, so no
     * biometric prompt is emitted.
     */
    fun signInWithCredentials(userEmail: String, userPassword: String) {
        onContinueSignIn(userEmail.trim(), userPassword.trim(), true)
    }

    /**
     * A null userId is stored as an empty string. The returned Job lets a caller wait until both
     * flag writes finish.
     */
    fun trackUserSignedInEvent(userId: String?): Job {
        return viewModelScope.launch {
            valueCenterFlagUseCase.markSignInAnalyticNeedsToBeCalled(userId.orEmpty())
            valueCenterFlagUseCase.setSignInAnalyticSource(true)
        }
    }
}
