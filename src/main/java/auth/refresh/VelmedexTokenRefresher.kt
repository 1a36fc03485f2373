/*
 * Obtains or refreshes an access token according to the stored signed-in status, and reports each
 * outcome through a success callback and an error callback registered beforehand.
 * refreshAccessToken picks one of five flows; each collects a result flow from an auth client,
 * logs start and completion events, tracks failures, and on failure either reports an error code
 * or falls back to another flow. Fallbacks step down: authenticated goes to returning customer,
 * guest and recognized guest go to recognized, and recognized goes to anonymous when no external
 * customer id is stored or on codes 3000 and 3003. isProtectedDomain decides whether a failure is
 * reported at once or downgraded. Successful anonymous and recognized fetches also rewrite the
 * stored account from the returned ID token.
 */
package auth.refresh

import app.analytics.errors.RefreshTokenFailureError
import app.result.AuthError
import app.result.Failure
import app.result.Success
import auth3.AuthenticationClient
import auth3.SessionManager
import auth3.SessionProvider
import auth3.UnauthenticatedAuthClient
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.google.gson.JsonObject
import monitoring.AnalyticsTrackerImpl
import kotlinx.coroutines.flow.onStart
import events.NewRelicEvent
import ui.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase

/**
 * Holds no token state of its own; every decision reads the stored status or account through the
 * use cases, so the same instance can be reused across refreshes.
 */
class VelmedexTokenRefresher(
    private val authenticationServiceManager: AuthenticationClient,
    private val unauthenticatedTokenServiceManager: UnauthenticatedAuthClient,
    private val refreshTokenServiceManager: SessionManager,
    private val sessionServiceManager: SessionProvider,
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val accountUseCase: AccountUseCase,
    private val newRelicClient: AnalyticsTrackerImpl
) {

    /**
     * Null until setCallbacks runs; every invocation uses ?.invoke, so outcomes before
     * registration are silently dropped.
     */
    private var successCallback: (() -> Unit)? = null
    /**
     * Receives an error code and a message; most paths pass fixed codes such as 1003 or 1007,
     * while handleTokenError forwards the server's own code.
     */
    private var errorCallback: ((Int, String) -> Unit)? = null

    /**
     * Must be called before refreshAccessToken for results to reach the caller; calling it again
     * replaces both callbacks.
     */
    fun setCallbacks(
        successCallback: () -> Unit,
        errorCallback: (Int, String) -> Unit
    ) {
        this.successCallback = successCallback
        this.errorCallback = errorCallback
    }

    /**
     * Suspends until the chosen flow, including any fallback flows it starts, has finished
     * collecting.
     */
    suspend fun refreshAccessToken(isProtectedDomain: Boolean) {
        when (signedInStatusUseCase.getSignedInStatus()) {
            AccountLoggedStatus.AnonymousStatus -> getAnonymousToken()
            AccountLoggedStatus.AuthenticatedStatus -> refreshAuthenticatedToken(isProtectedDomain)
            AccountLoggedStatus.GuestStatus -> refreshGuestToken(isProtectedDomain)
            AccountLoggedStatus.RecognizedAuthenticatedStatus -> refreshAuthenticatedRecognizedToken(isProtectedDomain)
            AccountLoggedStatus.RecognizedGuestStatus -> refreshGuestRecognizedToken(isProtectedDomain)
        }
    }

    /**
     * Tries a session refresh first; any failure falls through to a full returning-customer token
     * fetch rather than reporting an error.
     */
    private suspend fun refreshAuthenticatedToken(isProtectedDomain: Boolean) {
        refreshTokenServiceManager.refreshUnauthenticatedSession()
            .onStart { logRefreshEvent("Authenticated token refresh", "started") }
            .collect { result ->
                when (result) {
                    is Success -> {
                        logRefreshEvent("Authenticated token refresh", "completed")
                        successCallback?.invoke()
                    }
                    is Failure -> {
                        val err = result.error
                        trackRefreshFailure("Authenticated token refresh", err)
                        authenticateReturningCustomer(isProtectedDomain)
                    }
                }
            }
    }

    /**
     * Runs only as the fallback of the authenticated refresh, so its failures are the last chance
     * before the user is reported or downgraded.
     */
    private suspend fun authenticateReturningCustomer(isProtectedDomain: Boolean) {
        authenticationServiceManager
            .observeTokens()
            .onStart { logRefreshEvent("Returning customer", "started") }
            .collect { result ->
                val refreshMessage = "Returning customer"
                when (result) {
                    is Success -> {
                        logRefreshEvent(refreshMessage, "completed")
                        successCallback?.invoke()
                    }
                    is Failure -> {
                        val err = result.error
                        trackRefreshFailure(refreshMessage, err)

                        // SignInRequired reports code 1006 with a JSON payload,
                        // PasswordResetNeeded reports code 1008, and every other error reports
                        // 1007; the first and last only report when isProtectedDomain is true and
                        // otherwise move to the recognized flow.
                        when (err) {
                            is AuthError.SignInRequired -> handleSignInRequired(isProtectedDomain, err)
                            is AuthError.PasswordResetNeeded -> notifyPasswordResetRequired(err)
                            else -> handleErrorWithCode(isProtectedDomain, err)
                        }
                    }
                }
            }
    }

    /**
     * Also the end point of downgrades from the recognized flow, which is why the success branch
     * checks the status again.
     */
    private suspend fun getAnonymousToken() {
        unauthenticatedTokenServiceManager.getUnauthenticatedSession()
            .onStart { logRefreshEvent("Getting Anonymous Token", "started") }
            .collect { result ->
                when (result) {
                    is Success -> {
                        logRefreshEvent("Getting Anonymous Token", "completed")
                        val currentStatus = signedInStatusUseCase.getSignedInStatus()
                        // The account is rewritten only when the stored status is not already
                        // anonymous, for example when this runs as a downgrade from a recognized
                        // or guest state; a user already anonymous keeps the saved account.
                        if (currentStatus != AccountLoggedStatus.AnonymousStatus) {
                            val idToken = result.value.second
                            updateAccountFromIdToken(idToken)
                        }
                        successCallback?.invoke()
                    }
                    is Failure -> {
                        val err = result.error
                        trackRefreshFailure("Getting Anonymous Token", err)
                        // Code 1003 is also used for recognized-token failures, so the message is
                        // the only thing that separates the two.
                        errorCallback?.invoke(1003, "Couldn't retrieve new Anonymous token")
                    }
                }
            }
    }

    /**
     * Needs the stored account's external customer id; without it the user is moved to the
     * anonymous flow instead.
     */
    private suspend fun getRecognizedToken() {
        logRefreshEvent("Getting Recognized Token", "started")
        val account = accountUseCase.getAccount()
        val externalCustomerId = account?.externalCustomerId
        if (externalCustomerId != null) {
            unauthenticatedTokenServiceManager
                .loginWithExternalId(externalCustomerId).collect { result ->
                    when (result) {
                        is Success -> {
                            val idToken = result.value.second
                            // A Success without an ID token is treated as a failure, reported as
                            // 1003 and tracked as an Unknown error.
                            if (idToken == null) {
                                errorCallback?.invoke(1003, "Couldn't retrieve new Recognized token")
                                trackRefreshFailure(
                                    "Getting Recognized Token",
                                    AuthError.Unknown("IdToken is null")
                                )
                            } else {
                                // Skips the account rewrite when the user is already
                                // recognized-authenticated, so only status changes update the
                                // stored profile.
                                if (signedInStatusUseCase.getSignedInStatus() != AccountLoggedStatus.RecognizedAuthenticatedStatus) {
                                    setAccountToRecognizedState(idToken)
                                }
                                successCallback?.invoke()
                                logRefreshEvent("Getting Recognized Token", "completed")
                            }
                        }
                        is Failure -> {
                            val err = result.error
                            trackRefreshFailure("Getting Recognized Token", err)
                            // Only Unknown errors carry codes that handleTokenError can route to
                            // another flow. Codes 3001 and 3002 would retry this same flow, so
                            // they end as 1003 like every other error.
                            if (err is AuthError.Unknown && err.errorCode != 3001 && err.errorCode != 3002) {
                                handleTokenError(err)
                            } else {
                                errorCallback?.invoke(1003, "Couldn't retrieve new Recognized token")
                            }
                        }
                    }
                }
        } else {
            // getAnonymousToken collects to completion first, so its success or error callback
            // fires before these log and track calls.
            getAnonymousToken()
            logRefreshEvent("Getting Recognized Token", "Moving user to Anonymous")
            trackRefreshFailure(
                "Getting Recognized Token",
                AuthError.Unknown("External Customer ID is null")
            )
        }
    }

    /**
     * Any failure here ignores the error's type and code; the outcome depends only on
     * isProtectedDomain.
     */
    private suspend fun refreshGuestToken(isProtectedDomain: Boolean) {
        refreshTokenServiceManager.refreshTokens()
            .onStart { logRefreshEvent("Guest Token Refresh", "started") }
            .collect { result ->
                when (result) {
                    is Success -> {
                        logRefreshEvent("Guest Token Refresh", "completed")
                        successCallback?.invoke()
                    }
                    is Failure -> {
                        val err = result.error
                        trackRefreshFailure("Guest Token Refresh", err)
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

    /**
     * On a protected domain a recognized session is never refreshed; 1007 is reported without
     * calling the session manager.
     */
    private suspend fun refreshAuthenticatedRecognizedToken(isProtectedDomain: Boolean) {
        if (isProtectedDomain) {
            logRefreshEvent("Recognized Token Refresh", "Sign in needed error")
            errorCallback?.invoke(1007, "Invalid Refresh Token")
            return
        }

        refreshTokenServiceManager.refreshSession()
            .onStart { logRefreshEvent("Recognized Token Refresh", "started") }
            .collect { result ->
                when (result) {
                    is Success -> {
                        successCallback?.invoke()
                        logRefreshEvent("Recognized Token Refresh", "completed")
                    }
                    is Failure -> {
                        val err = result.error
                        trackRefreshFailure("Recognized Token Refresh", err)
                        // Unknown errors are routed by code through handleTokenError, which may
                        // start the anonymous or recognized flow; any other error type ends with
                        // 1003.
                        if (err is AuthError.Unknown) {
                            handleTokenError(err)
                        } else {
                            errorCallback?.invoke(1003, "Couldn't refresh Recognized token")
                        }
                    }
                }
            }
    }

    /**
     * Unlike the authenticated-recognized flow, a failed refresh here always retries via
     * getRecognizedToken instead of inspecting the error.
     */
    private suspend fun refreshGuestRecognizedToken(isProtectedDomain: Boolean) {
        if (isProtectedDomain) {
            logRefreshEvent("Recognized Guest Token Refresh", "Sign in needed error")
            errorCallback?.invoke(1007, "Invalid Refresh Token")
        } else {
            refreshTokenServiceManager.refreshSession()
                .onStart {
                    logRefreshEvent(
                        "Recognized Guest Token Refresh",
                        "started"
                    )
                }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            logRefreshEvent("Recognized Guest Token Refresh", "completed")
                            successCallback?.invoke()
                        }
                        is Failure -> {
                            val err = result.error
                            trackRefreshFailure("Recognized Guest Token Refresh", err)
                            logRefreshEvent(
                                "Recognized Guest Token Refresh",
                                "Moving user to Recognized"
                            )
                            // Its own failures are not sent back here, so this fallback runs once
                            // per refresh.
                            getRecognizedToken()
                        }
                    }
                }
        }
    }

    /**
     * Builds an Account from only the user type and anonymous status; other fields take whatever
     * defaults Account declares, and saveAccount stores it.
     */
    private suspend fun updateAccountFromIdToken(idToken: IdToken?) {
        // The subject claim becomes the unknown shopper id; with a null token the value passed is
        // the string produced by toString on null.
        sessionServiceManager.setUnknownShopperId(idToken?.sub.toString())

        val account = Account(
            userType = idToken?.user_type,
            signedInStatus = AccountLoggedStatus.AnonymousStatus
        )
        accountUseCase.saveAccount(account)
    }

    /**
     * Replaces the stored account with profile fields from the ID token, keeping the previous
     * email only as a fallback.
     */
    private suspend fun setAccountToRecognizedState(idToken: IdToken) {
        val currentAccount = accountUseCase.getAccount()
        // A null or blank token email falls back to the stored account's email; if there is no
        // stored account the email stays null.
        val email = idToken.email.takeUnless { it.isNullOrBlank() } ?: currentAccount?.userEmail
        // The status comes from getUpdatedStatus rather than the value read in getRecognizedToken.
        val currentAccountStatus = signedInStatusUseCase.getUpdatedStatus()
        val updatedAccount = Account(
            firstName = idToken.firstName,
            lastName = idToken.lastName,
            userType = idToken.user_type,
            userEmail = email,
            shopperId = idToken.sub,
            signedInStatus = currentAccountStatus
        )
        accountUseCase.updateAccount(updatedAccount)
    }

    /**
     * Routes an error by its code: 3000 or 3003 starts the anonymous flow, 3001 or 3002 starts the
     * recognized flow, and any other code, such as 4000, is passed to errorCallback unchanged with
     * a null message turned into an empty string.
     */
    private suspend fun handleTokenError(err: AuthError) {
        val message = "Recognized Token Refresh"
        when (err.errorCode) {
            3000, 3003 -> {
                logRefreshEvent(message, "Moving user to Anonymous")
                getAnonymousToken()
            }
            3001, 3002 -> getRecognizedToken()
            else -> errorCallback?.invoke(err.errorCode, err.message.orEmpty())
        }
    }

    /**
     * Shared end of the guest, returning-customer and sign-in-required failures: protected domains
     * get the given code and message, others are downgraded to the recognized flow.
     */
    private suspend fun handleErrorWithProtectedDomainStatus(
        isProtectedDomain: Boolean,
        errorCode: Int,
        message: String,
        trackNameInternal: String
    ) {
        if (isProtectedDomain) {
            errorCallback?.invoke(errorCode, message)
        } else {
            // The log below runs only after the recognized flow and its callbacks have finished.
            getRecognizedToken()
            logRefreshEvent(trackNameInternal, "Moving user to Recognized")
        }
    }

    /**
     * Reports the error's own message under code 1008; it does not check isProtectedDomain, so
     * this error is never downgraded.
     */
    private fun notifyPasswordResetRequired(err: AuthError.PasswordResetNeeded) {
        val message = "error ${"Password reset required"}"
        logRefreshEvent("Returning customer", message)
        errorCallback?.invoke(PASSWORD_RESET_NEEDED_ERROR_CODE, err.message)
    }

    private suspend fun handleErrorWithCode(isProtectedDomain: Boolean, err: AuthError) {
        // With errorCode 42 and a null message this logs "error Code 42 Message " followed by
        // nothing.
        val message = "error ${"Code ${err.errorCode} Message ${err.message.orEmpty()}"}"
        logRefreshEvent("Returning customer", message)

        handleErrorWithProtectedDomainStatus(
            isProtectedDomain,
            1007,
            "Invalid Refresh Token",
            "Returning customer"
        )
    }

    /**
     * Both the log and the callback payload carry the flowId, so the error receiver can take it
     * out of the message.
     */
    private suspend fun handleSignInRequired(isProtectedDomain: Boolean, err: AuthError.SignInRequired) {
        val message = "error ${"Sign in required FlowId ${err.flowId}"}"
        logRefreshEvent("Returning customer", message)
        logRefreshEvent("Reauthenticate User", "started")
        // The error message becomes a JSON string with message and flowId properties, sent with
        // code 1006 when isProtectedDomain is true.
        val data = JsonObject().apply {
            addProperty("message", err.message)
            addProperty("flowId", err.flowId)
        }.toString()
        handleErrorWithProtectedDomainStatus(
            isProtectedDomain,
            1006,
            data,
            "Returning customer"
        )
    }

    /**
     * Every progress step, including failure routing, is sent as the same event type, with the
     * flow name and a status text.
     */
    private fun logRefreshEvent(from: String, message: String) {
        newRelicClient.logEvent(NewRelicEvent.BiometricStateEvent(from, message))
    }

    /**
     * Failures are recorded as errors separately from progress events, with the flow name and the
     * original AuthError.
     */
    private fun trackRefreshFailure(refreshType: String, error: AuthError) {
        newRelicClient.logError(RefreshTokenFailureError(refreshType, error))
    }

    companion object {
        /**
         * Gets its own constant, while the other codes reported by this class are written inline.
         */
        private const val PASSWORD_RESET_NEEDED_ERROR_CODE = 1008
    }
}
