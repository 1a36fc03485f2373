/*
 * Reports a failed points redemption with the error's mapped properties plus the caller's UI error
 * message, put last so it wins.
 */
package app.analytics.errors

import app.result.AuthError
import events.ErrorEvent
import mappers.toMap

class RewardsRedeemPointsError(error: AuthError, uiErrorMessage: String) : ErrorEvent(
    eventName = "Rewards - Redeem Points Error",
    eventProperties = mutableMapOf<String, String>().apply {
        putAll(error.toMap())
        put("ui_error_message", uiErrorMessage)
    }
)
