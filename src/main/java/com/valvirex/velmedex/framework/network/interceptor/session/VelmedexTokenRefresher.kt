/*
 * Holds message and error text constants for token refresh handling, covering anonymous and
 * recognized tokens and the calling class name.
 */
package com.valvirex.velmedex.framework.network.interceptor.session

import androidx.annotation.VisibleForTesting
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.domain.utils.UniqueIdentifierProvider
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.InvalidExternalCustomerIdBreadcrumb
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.TokenRefreshFailedBreadcrumb
import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent
import com.valvirex.velmedex.framework.session.delegate.ExternalCustomerIdTrackerDelegate
import com.valvirex.velmedex.framework.session.delegate.ExternalCustomerIdTrackerDelegateImp
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Success
import com.valvirex.wallet.authentication.app.config.gateway.services.AuthenticationServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.RefreshTokenServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.UnauthenticatedTokenServiceManager
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.onStart

private const val MESSAGE_PROPERTY_KEY = "message"
private const val CALLED_FROM_CLASS_KEY = "VelmedexTokenRefresher"
/**
 * The %s placeholder is filled with a flow id through string formatting.
 */
private const val ERROR_SIGN_IN_REQUIRED = "Sign in required FlowId %s"
private const val ERROR_GETTING_ANONYMOUS_TOKEN = "Couldn't retrieve new Anonymous token"
private const val ERROR_GETTING_RECOGNIZED_TOKEN = "Couldn't retrieve new Recognized token"
private const val TOKEN_TYPE_RECOGNIZED = "Recognized"
private const val ERROR_REFRESHING_RECOGNIZED_TOKEN = "Couldn't refresh Recognized token"
/*
 * Renews the session's access token by choosing a path from the account's signed-in status, and
 * reports the outcome only through the success and error callbacks registered beforehand.
 * refreshAccessToken picks the per-status refresh. A failed step falls back in stages: an
 * authenticated refresh falls back to returning-customer authentication, guest and recognized
 * failures fall back to a recognized token, and a missing external customer ID or certain error
 * codes fall back to an anonymous token. The protected-domain flag cuts these fallbacks short and
 * reports an error code instead. Every stage logs a NewRelic status event and, on failure, a
 * breadcrumb, and new anonymous or recognized tokens rewrite the stored account.
 */

class VelmedexTokenRefresher(
    private val authenticationServiceManager: AuthenticationServiceManager,
    private val unauthenticatedTokenServiceManager: UnauthenticatedTokenServiceManager,
    private val refreshTokenServiceManager: RefreshTokenServiceManager,
    private val sessionServiceManager: SessionServiceManager,
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val accountUseCase: AccountUseCase,
    private val newRelicClient: NewRelicClient,
    uniqueIdentifierProvider: UniqueIdentifierProvider
) : ExternalCustomerIdTrackerDelegate {
    /**
     * Account create and update tracking is forwarded to this delegate, which is built with the
     * same NewRelic client used for status events.
     */
    private val delegate = ExternalCustomerIdTrackerDelegateImp(newRelicClient, uniqueIdentifierProvider)

    /**
     * Codes sent here are 1003 (token could not be fetched), 1006 (sign-in required, message is
     * JSON), 1007 (invalid refresh token), 1008 (password reset), or any unrecognised errorCode
     * passed through by handleErrorWithKnownErrorCodes.
     */
    private var errorCallback: ((errorCode: Int, errorMessage: String?) -> Unit)? = null
    private var successCallback: (() -> Unit)? = null

    /**
     * Both callbacks are invoked with ?., so results produced before this is called are dropped
     * without notice; a later call replaces the earlier pair.
     */
    fun setCallbacks(
        successCallback: () -> Unit,
        errorCallback: (errorCode: Int, errorMessage: String?) -> Unit
    ) {
        this.successCallback = successCallback
        this.errorCallback = errorCallback
    }

    /**
     * isProtectedDomain is handed down to decide whether a failure may fall back to a recognized
     * token or must go to the error callback; the anonymous path ignores it.
     */
    suspend fun refreshAccessToken(isProtectedDomain: Boolean) {
        when (signedInStatusUseCase.getStatus()) {
            AccountLoggedStatus.AnonymousStatus ->
                getAnonymousToken()
            AccountLoggedStatus.AuthenticatedStatus ->
                refreshAuthenticatedToken(isProtectedDomain)
            AccountLoggedStatus.GuestStatus ->
                refreshGuestToken(isProtectedDomain)
            AccountLoggedStatus.RecognizedGuestStatus ->
                refreshGuestRecognizedToken(isProtectedDomain)
            AccountLoggedStatus.RecognizedAuthenticatedStatus ->
                refreshAuthenticatedRecognizedToken(isProtectedDomain)
        }
    }

    /**
     * Also the last fallback of the recognized paths, so a failure here ends the chain with code
     * 1003 and no further retry.
     */
    private suspend fun getAnonymousToken() {
        unauthenticatedTokenServiceManager.getAnonymousAccessToken()
            .onStart {
                trackEvent("Getting Anonymous Token", "started")
            }.collect { result ->
                when (result) {
                    is Failure -> {
                        leaveRefreshTokenBreadcrumb("Getting Anonymous Token", result.reason)
                        errorCallback?.invoke(
                            1003,
                            "Couldn't retrieve new Anonymous token"
                        )
                        // Leaves the lambda for this emission so the success callback below is not
                        // reached after an error.
                        return@collect
                    }
                    is Success -> {
                        trackEvent("Getting Anonymous Token", "completed")
                        // The second element of the result pair is the ID token, possibly null,
                        // whose sub and user_type seed the anonymous account.
                        setAccountToAnonymousState(result.value.second)
                    }
                }
                // Reached only from the Success branch, after the account has been rewritten, so
                // listeners already see the anonymous account.
                successCallback?.invoke()
            }
    }

    /**
     * A failed refresh is not reported here; it goes on to authenticateReturningCustomer, which
     * decides between success, sign-in, password reset or the recognized fallback.
     */
    private suspend fun refreshAuthenticatedToken(isProtectedDomain: Boolean) {
        refreshTokenServiceManager.refreshAuthenticatedToken()
            .onStart { trackEvent("Authenticated token refresh", "started") }
            .collect { result ->
                when (result) {
                    is Success -> {
                        trackEvent("Authenticated token refresh", "completed")
                        successCallback?.invoke()
                    }
                    is Failure -> {
                        leaveRefreshTokenBreadcrumb("Authenticated token refresh", result.reason)
                        authenticateReturningCustomer(isProtectedDomain)
                    }
                }
            }
    }

    private suspend fun refreshGuestToken(isProtectedDomain: Boolean) {
        refreshTokenServiceManager.refreshGuestToken()
            .onStart {
                trackEvent("Guest Token Refresh", "started")
            }.collect { result ->
                when (result) {
                    is Success -> {
                        trackEvent("Guest Token Refresh", "completed")
                        successCallback?.invoke()
                    }
                    is Failure -> {
                        leaveRefreshTokenBreadcrumb("Guest Token Refresh", result.reason)
                        // With isProtectedDomain true this yields error 1007; otherwise the user
                        // is moved to a recognized token.
                        handleErrorWithProtectedDomainStatus(
                            isProtectedDomain,
                            1007,
                            "Invalid Refresh Token",
                            "Guest Token Refresh"
                        )
                    }
                }
            }
    }

    private suspend fun refreshGuestRecognizedToken(isProtectedDomain: Boolean) {
        // Recognized sessions may not reach protected domains, so no refresh is attempted and the
        // caller gets 1007 at once.
        if (isProtectedDomain) {
            trackEvent("Recognized Guest Token Refresh", "Sign in needed error")
            errorCallback?.invoke(1007, "Invalid Refresh Token")
            return
        }
        refreshTokenServiceManager.refreshRecognizedToken()
            .onStart {
                trackEvent("Recognized Guest Token Refresh", "started")
            }.collect { result ->
                when (result) {
                    is Success -> {
                        trackEvent("Recognized Guest Token Refresh", "completed")
                        successCallback?.invoke()
                    }
                    is Failure -> {
                        leaveRefreshTokenBreadcrumb("Recognized Guest Token Refresh", result.reason)
                        trackEvent("Recognized Guest Token Refresh", "Moving user to Recognized")
                        // Retries by requesting a new recognized token from the stored external
                        // customer ID; the protected-domain case was already excluded above.
                        getRecognizedToken()
                    }
                }
            }
    }

    private suspend fun refreshAuthenticatedRecognizedToken(isProtectedDomain: Boolean) {
        if (isProtectedDomain) {
                trackEvent("Recognized Token Refresh", "Sign in needed error")
                errorCallback?.invoke(1007, "Invalid Refresh Token")
            return
        }

        refreshTokenServiceManager.refreshRecognizedToken()
            .onStart { trackEvent("Recognized Token Refresh", "started") }
            .collect { result ->
                when (result) {
                    is Success -> {
                        successCallback?.invoke()
                        trackEvent("Recognized Token Refresh", "completed")
                    }
                    is Failure -> {
                        val reason = result.reason
                        leaveRefreshTokenBreadcrumb("Recognized Token Refresh", reason)

                        // Only Error.Unknown carries codes that handleErrorWithKnownErrorCodes can
                        // act on; any other error type is reported as 1003 without a fallback.
                        when (reason) {
                            is Error.Unknown -> handleErrorWithKnownErrorCodes(reason)

                            else -> errorCallback?.invoke(
                                1003,
                                "Couldn't refresh Recognized token"
                            )
                        }
                    }
                }
            }
    }

    /**
     * Runs only after an authenticated refresh has failed. Sign-in-required and generic errors
     * respect the protected-domain flag, while password reset always goes to the error callback.
     */
    private suspend fun authenticateReturningCustomer(isProtectedDomain: Boolean) {
        authenticationServiceManager.authenticateReturningCustomer()
            .onStart { trackEvent("Returning customer", "started") }
            .collect { result ->
                when (result) {
                    is Success -> {
                        trackEvent("Returning customer", "completed")
                        successCallback?.invoke()
                    }
                    is Failure -> {
                        leaveRefreshTokenBreadcrumb("Returning customer", result.reason)
                        when (val reason = result.reason) {
                            is Error.SignInRequired -> {
                                handleSignInRequiredError(isProtectedDomain, reason)
                            }

                            is Error.PasswordResetNeeded -> {
                                handlePasswordResetNeededError(reason)
                            }

                            else -> handleReturningCustomerGenericError(isProtectedDomain, reason)
                        }
                    }
                }
            }
    }

    @VisibleForTesting
    fun trackEvent(source: String, state: String) {
        newRelicClient.trackCustomEvent(
            NewRelicCustomEvent.NativeMobileLoginStatus(source = source, state = state)
        )
    }

    @VisibleForTesting
    suspend fun setAccountToAnonymousState(idToken: IdToken?) {
        // When present, the token subject is saved as the unknown shopper ID before the account is replaced.
        idToken?.sub?.let { sessionServiceManager.saveUnknownShopperId(it.toString()) }
        val newAccount = Account(
            userType = idToken?.user_type,
            userLoggedStatus = AccountLoggedStatus.AnonymousStatus
        )
        // The current account is read before createAccount so the tracker can compare the old and
        // new values.
        val currentAccount = accountUseCase.getAccountInfo()
        trackCreateAccountAction(
            "VelmedexTokenRefresher#setAccountToAnonymousState",
            currentAccount,
            newAccount
        )
        // newAccount sets only userType and the anonymous status; every other Account field takes
        // its default value.
        accountUseCase.createAccount(newAccount)
    }

    @VisibleForTesting
    fun leaveRefreshTokenBreadcrumb(refreshType: String, error: Error) {
        newRelicClient.leaveBreadcrumb(
            TokenRefreshFailedBreadcrumb(
                refreshType = refreshType,
                error = error
            )
        )
    }

    private suspend fun handleSignInRequiredError(
        isProtectedDomain: Boolean,
        error: Error.SignInRequired
    ) {
        // The nested templates flatten to a single string, for example "error Sign in required
        // FlowId 42" when flowId is 42.
        trackEvent("Returning customer", "error ${"Sign in required FlowId ${error.flowId}"}")
        trackEvent("Reauthenticate User", "started")
        // Message and flow ID travel as a JSON string so the receiver of error 1006 can read the
        // flow ID under FLOW_ID_PROPERTY_KEY.
        val errorJsonObject = JsonObject().apply {
            addProperty("message", error.message)
            addProperty(FLOW_ID_PROPERTY_KEY, error.flowId)
        }
        handleErrorWithProtectedDomainStatus(
            isProtectedDomain,
            1006,
            "$errorJsonObject",
            "Returning customer"
        )
    }

    private fun handlePasswordResetNeededError(error: Error.PasswordResetNeeded) {
        // A password reset cannot be resolved by a token fallback, so it is reported as 1008
        // whatever the protected-domain flag is.
        trackEvent("Returning customer", "error ${"Password reset required"}")
        errorCallback?.invoke(1008, error.message)
    }

    private suspend fun handleReturningCustomerGenericError(isProtectedDomain: Boolean, error: Error) {
        // With errorCode 401 and a null message, the state becomes "error Code 401 Message "
        // because the null is replaced by an empty string.
        trackEvent(
            "Returning customer",
            "error ${"${"Code ${error.errorCode}"} ${"Message ${error.message ?: ""}"}" }"
        )
        handleErrorWithProtectedDomainStatus(
            isProtectedDomain,
            1007,
            "Invalid Refresh Token",
            "Returning customer"
        )
    }

    private suspend fun handleErrorWithProtectedDomainStatus(
        isProtectedDomain: Boolean,
        code: Int,
        message: String,
        from: String
    ) {
        // Shared decision point: protected domains get the given code and message. Others fall
        // back to getRecognizedToken, and the "Moving user to Recognized" event is logged only
        // after that whole fallback, including its callbacks, has finished.
        if (isProtectedDomain) {
            errorCallback?.invoke(code, message)
        } else {
            getRecognizedToken()
            trackEvent(from, "Moving user to Recognized")
        }
    }

    /**
     * Requests a recognized token for the external customer ID kept on the stored account, and
     * updates the account from the returned ID token.
     */
    private suspend fun getRecognizedToken() {
        trackEvent("Getting Recognized Token", "started")

        val account = accountUseCase.getAccountInfo()
        val externalCustomerId = account?.externalCustomerId
        // A null or empty ID cannot be used, so breadcrumbs record which case occurred and the
        // user drops to an anonymous token. An empty string logs isNull false and isEmpty true;
        // null logs isNull true and isEmpty null.
        if (externalCustomerId.isNullOrEmpty()) {
            trackEvent("Getting Recognized Token", "Moving user to Anonymous")
            val exception = Error.Unknown(
                message = "External Customer ID is null or empty, " +
                        "isNull: ${externalCustomerId == null}, " +
                        "isEmpty: ${externalCustomerId?.isEmpty()}"
            )
            leaveRefreshTokenBreadcrumb("Getting Recognized Token", exception)
            newRelicClient.leaveBreadcrumb(
                breadcrumbEvent = InvalidExternalCustomerIdBreadcrumb(
                    tokenType = "Recognized",
                    className = "VelmedexTokenRefresher",
                    message = "External Customer ID is null or empty",
                    calledFrom = "VelmedexTokenRefresher#getRecognizedToken",
                    externalCustomerId = externalCustomerId
                )
            )
            getAnonymousToken()
            // Returning here stops the recognized request from being made with the unusable ID.
            return
        }

        unauthenticatedTokenServiceManager.getRecognizedAccessToken(externalCustomerId)
            .collect { result ->
                when (result) {
                    is Failure -> {
                        leaveRefreshTokenBreadcrumb("Getting Recognized Token", result.reason)
                        when (val reason = result.reason) {
                            is Error.Unknown -> {
                                // Codes 3001 and 3002 would lead back into getRecognizedToken and
                                // repeat this same request, so they end as 1003.
                                if (reason.errorCode != 3001 && reason.errorCode != 3002) {
                                    handleErrorWithKnownErrorCodes(reason)
                                } else {
                                    errorCallback?.invoke(
                                        1003,
                                        "Couldn't retrieve new Recognized token"
                                    )
                                }
                            }

                            else -> {
                                errorCallback?.invoke(
                                    1003,
                                    "Couldn't retrieve new Recognized token"
                                )
                            }
                        }
                    }

                    is Success -> {
                        val token = result.value.second
                        // A successful call that carries no ID token is treated as a failure, and
                        // error 1003 is reported before the breadcrumb is left.
                        if (token == null) {
                            errorCallback?.invoke(
                                1003,
                                "Couldn't retrieve new Recognized token"
                            )
                            leaveRefreshTokenBreadcrumb(
                                "Getting Recognized Token",
                                Error.Unknown(message = "IdToken is null")
                            )
                        } else {
                            // An account that is already RecognizedAuthenticated keeps its stored
                            // data. Any other status is rewritten from the token before success is
                            // signalled.
                            if (signedInStatusUseCase.getStatus() != AccountLoggedStatus.RecognizedAuthenticatedStatus) {
                                setAccountToRecognizedState(token)
                            }
                            successCallback?.invoke()
                            trackEvent("Getting Recognized Token", "completed")
                        }
                    }
                }
            }
    }

    @VisibleForTesting
    suspend fun setAccountToRecognizedState(token: IdToken) {
        val account = accountUseCase.getAccountInfo()
        // Email falls back to the stored account's email when the token's email is null or blank,
        // for example an empty token email keeps the stored one. externalCustomerId becomes the
        // token's sub, and the next status is derived by the signed-in use case from the current
        // status.
        val newAccount = Account(
            userType = token.user_type,
            userEmail = if (token.email.isNullOrBlank()) account?.userEmail else token.email,
            externalCustomerId = token.sub,
            userLoggedStatus = signedInStatusUseCase.getNextRecognizedStatusAccordingToCurrentStatus()
        )
        trackUpdateAccountAction(
            "VelmedexTokenRefresher#updateAccount",
            account,
            newAccount
        )
        // Uses updateAccount, unlike the anonymous path's createAccount, and the change is logged
        // through trackUpdateAccountAction just before it.
        accountUseCase.updateAccount(newAccount)
    }

    // Some error codes can be recovered from by requesting a new anonymous or recognized token.
    @VisibleForTesting
    suspend fun handleErrorWithKnownErrorCodes(error: Error) {
        // 3000 and 3003 drop the user to an anonymous token, and 3001 and 3002 retry the
        // recognized token. Any other code is passed straight to the error callback, with an empty
        // string in place of a null message.
        when (error.errorCode) {
            3000, 3003 -> {
                trackEvent("Recognized Token Refresh", "Moving user to Anonymous")
                getAnonymousToken()
            }

            3001, 3002 -> getRecognizedToken()
            else -> {
                errorCallback?.invoke(error.errorCode, error.message.orEmpty())
            }
        }
    }

    /**
     * Both tracking overrides forward to the delegate, which satisfies the interface and lets the
     * account-state methods above call them directly.
     */
    override fun trackCreateAccountAction(
        calledFrom: String,
        currentAccount: Account?,
        newAccount: Account
    ) = delegate.trackCreateAccountAction(calledFrom, currentAccount, newAccount)

    override fun trackUpdateAccountAction(
        calledFrom: String,
        currentAccount: Account?,
        updatedAccount: Account
    ) = delegate.trackUpdateAccountAction(calledFrom, currentAccount, updatedAccount)

    companion object {
        // Key under which the flow ID is stored in the JSON message sent with error 1006.
        const val FLOW_ID_PROPERTY_KEY = "flowId"
    }
}
