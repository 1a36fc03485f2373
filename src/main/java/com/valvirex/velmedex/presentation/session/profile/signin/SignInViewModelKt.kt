/*
 * Private constants for the sign-in view model: the keys code, state, error and error_message, and
 * a session expiration of 80 seconds. It also holds the caller key and the messages for a stopped
 * refresh timer, an insecure sign-in web view, a manual timeout and a missing ID token.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

private const val CODE = "code"
private const val STATE = "state"
private const val CALLED_FROM_CLASS_KEY = "SignInViewModel"
private const val SESSION_EXPIRATION_SECONDS: Long = 80
private const val CANCELLATION_REASON = "Refresh Session Timer Stopped"
private const val WEB_VIEW_SECURITY_ERROR_MESSAGE = "Sign In webview unsecure error occurred"
private const val ERROR = "error"
private const val ERROR_MESSAGE = "error_message"
private const val MANUAL_TIMEOUT_ERROR = "Manual timeout error"
private const val ERROR_WITH_ID_TOKEN_MESSAGE =
    "ID token is null, or not enough information to complete the sign in"
