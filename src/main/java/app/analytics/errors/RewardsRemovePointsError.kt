/*
 * Reports a failed points removal with the error's mapped properties plus the caller's UI error
 * message, put last so it wins.
 */
package app.analytics.errors

import app.result.AuthError
import events.ErrorEvent
import mappers.toMap

class RewardsRemovePointsError(error: AuthError, uiErrorMessage: String) : ErrorEvent(
    eventName = "Rewards - Remove Points Error",
    eventProperties = mutableMapOf<String, String>().apply {
        putAll(error.toMap())
        put("ui_error_message", uiErrorMessage)
    }
)
