/*
 * Reports a WebView sign-in error; either null input is sent as an empty string.
 */
package app.analytics.errors

import events.ErrorEvent

class WebViewSignInError(error: String?, errorMessage: String?) : ErrorEvent(
    eventName = "WebView sign in error",
    eventProperties = mapOf(
        "error" to (error ?: ""),
        "error_message" to (errorMessage ?: "")
    )
)
