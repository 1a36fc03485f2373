/*
 * Reports a full-screen error display, recording the screen type, error code, messages with
 * fallback texts, stack trace and account status, plus a response code and path for
 * AuthError.Unknown.
 */
package app.analytics.errors

import app.ext.valueOrDefault
import com.valvirex.velmedex.framework.utils.parseURL as pathOf
import app.result.AuthError
import events.ErrorEvent

class FullScreenErrorDisplayedEvent(
    error: AuthError,
    screenType: String,
    throwableStacktrace: String,
    accountStatus: String,
) : ErrorEvent(
    eventName = "FullScreenErrorDisplayed",
    eventProperties = mutableMapOf(
        "screenType" to screenType,
        "errorCode" to error.errorCode.toString(),
        "errorMessage" to error.message.valueOrDefault("empty message"),
        "throwable message" to error.throwable.message.valueOrDefault("empty throwable message"),
        "throwable stacktrace" to throwableStacktrace,
        "AccountStatus" to accountStatus
    ).apply {
        /**
         * The type check smart-casts error so responseCode can be read; other AuthError kinds get
         * no responseCode or path key.
         */
        if (error is AuthError.Unknown) {
            put("responseCode", error.responseCode.toString())
        }

        if (error is AuthError.Unknown) {
            put("path", error.path.pathOf())
        }
    }
)
