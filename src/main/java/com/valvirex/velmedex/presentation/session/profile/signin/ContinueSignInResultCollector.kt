/*
 * Routes each continue sign-in result to SignInNativeViewModel. On success it loads
 * personalization data, logs a completed login event to New Relic, and finishes the authenticated
 * sign-in with the token pair, the password, and the biometrics choice held by this collector. On
 * failure, a 403 unknown error becomes an access-denied status and a password-reset error becomes
 * a must-reset status. Both are tracked as login errors first, and any other error goes to the
 * view model's generic error handler.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.valvirex.wallet.authentication.domain.token.model.TokenInformation
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueSignInResultCollector(
    private val model: SignInNativeViewModel,
    private val password: String,
    private val isBiometricsEnabledByUser: Boolean
) : FlowCollector<Result<Pair<TokenInformation, IdToken>, Error>> {
    override suspend fun emit(result: Result<Pair<TokenInformation, IdToken>, Error>) {
        when (result) {
            is Success -> {
                // Fetched before completion because the customer's first name from it is passed
                // into completeAuthenticatedSignIn.
                val personalizationInformation =
                    model.personalizationService.getPersonalizationInformation(isOverridden = true)
                model.newRelicClient.trackCustomEvent(
                    NewRelicCustomEvent.NativeMobileLoginStatus(
                        customerType = "Sign In",
                        loginStatus = "completed"
                    )
                )
                model.completeAuthenticatedSignIn(
                    result.value,
                    password,
                    isBiometricsEnabledByUser,
                    personalizationInformation.customer.firstName
                )
            }
            is Failure -> {
                when {
                    // Checked first, so a 403 unknown error never reaches the generic handler. An
                    // unknown error with any other response code falls through to the else branch.
                    result.reason is Error.Unknown &&
                        (result.reason as Error.Unknown).responseCode == 403 -> {
                        model.trackLoginStateError(reason = "Access denied from Akamai")
                        model.setSignInFailedAccessDeniedStatus()
                    }

                    result.reason is Error.PasswordResetNeeded -> {
                        model.trackLoginStateError(reason = "Password reset required")
                        model.setSignInMustResetPasswordStatus()
                    }

                    else -> model.handleErrorWithErrorCode(result.reason)
                }
            }
        }
    }
}
