/*
 * Reports a token refresh failure tagged with the refresh type; the error code becomes text and
 * null messages become empty strings.
 */
package app.analytics.errors

import app.result.AuthError
import events.ErrorEvent

class RefreshTokenFailureError(refreshType: String, error: AuthError) : ErrorEvent(
    eventName = "Failure refreshing Token",
    eventProperties = mapOf(
        "refresh_type" to refreshType,
        "error_code" to error.errorCode.toString(),
        "message" to (error.message ?: ""),
        "throwable" to (error.throwable.message ?: "")
    )
)
