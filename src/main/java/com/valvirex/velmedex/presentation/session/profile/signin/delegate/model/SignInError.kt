/*
 * The closed set of sign-in failure outcomes; only SessionError carries data, a flag saying
 * whether the session id must be refreshed.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.delegate.model

sealed class SignInError {
    data class SessionError(val hasToRefreshSessionId: Boolean) : SignInError()
    object PasswordExpired : SignInError()
    object InvalidCredentials : SignInError()
    object AccountLocked : SignInError()
    object ManualTimeout: SignInError()
    object UnknownError: SignInError()
}
