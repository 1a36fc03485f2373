/*
 * Reports a failure getting a new session id; the code becomes text and null messages become empty
 * strings.
 */
package app.analytics.errors

import app.result.AuthError
import events.ErrorEvent

class NewSessionIdError(error: AuthError) : ErrorEvent(
    eventName = "Getting New Session Id",
    eventProperties = mapOf(
        "error_code" to error.errorCode.toString(),
        "message" to (error.message ?: ""),
        "throwable" to (error.throwable.message ?: "")
    )
)
