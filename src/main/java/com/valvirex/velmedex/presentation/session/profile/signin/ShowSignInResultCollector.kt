/*
 * Handles results of the show sign-in flow for a new customer. A success logs a completed login
 * event and raises the sign-in success flag. A failure first hides the loader, then logs an error
 * event carrying the error's code and message. It then posts the error to the view model with a
 * retry action, which calls onShowSignIn again with the progressive login email given to this
 * collector, possibly null.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.common.utils.extensions.safeSetValue
import kotlinx.coroutines.flow.FlowCollector

internal class ShowSignInResultCollector(
    private val model: SignInNativeViewModel,
    private val progressiveLoginEmail: String?
) : FlowCollector<Result<Unit, Error>> {
    override suspend fun emit(result: Result<Unit, Error>) {
        when (result) {
            is Success -> {
                model.newRelicClient.trackCustomEvent(
                    NewRelicCustomEvent.NativeMobileLoginStatus(
                        customerType = "New customer Sign In",
                        loginStatus = "completed"
                    )
                )
                model._onShowSignInSuccess.safeSetValue(true)
            }
            is Failure -> {
                model._onDisplayLoader.setValue(false)
                model.newRelicClient.trackCustomEvent(
                    NewRelicCustomEvent.NativeMobileLoginStatus(
                        customerType = "New customer Sign In",
                        loginStatus = "error ${String.format("Code %d Message %s", result.reason.errorCode, result.reason.message)}"
                    )
                )
                // Retrying re-runs the sign in with the same email
                model.postError(result.reason) {
                    model.onShowSignIn(progressiveLoginEmail = progressiveLoginEmail)
                }
            }
        }
    }
}
