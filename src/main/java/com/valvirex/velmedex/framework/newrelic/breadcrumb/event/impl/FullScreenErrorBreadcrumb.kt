/*
 * Builds the breadcrumb sent when a full-screen error is shown, combining the Error's code,
 * message and throwable message with the caller's screen type, stack trace and account status.
 * Unknown errors also get their response code and parsed request path.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent
import com.valvirex.velmedex.framework.utils.parseURL
import com.valvirex.common.utils.domain.Error
import com.valvirex.common.utils.extensions.onNull

private const val FULL_SCREEN_ERROR = "FullScreenErrorDisplayed"
private const val EMPTY_MESSAGE = "empty message"
private const val EMPTY_THROWABLE_MESSAGE = "empty throwable message"
private const val SCREEN_TYPE_KEY = "screenType"
private const val ERROR_CODE_KEY = "errorCode"
private const val ERROR_MESSAGE_KEY = "errorMessage"
private const val ERROR_THROWABLE_MESSAGE_KEY = "throwable message"
private const val ERROR_THROWABLE_STACKTRACE_KEY = "throwable stacktrace"
private const val ERROR_RESPONSE_CODE_KEY = "responseCode"
private const val URL_PATH = "path"
private const val ACCOUNT_STATUS_KEY = "AccountStatus"

class FullScreenErrorBreadcrumb(
    error: Error,
    screenType: String,
    throwableStacktrace: String,
    accountStatus: String
) : BreadcrumbEvent(
    name = FULL_SCREEN_ERROR,
    attributes = hashMapOf(
        SCREEN_TYPE_KEY to screenType,
        ERROR_CODE_KEY to error.errorCode.toString(),
        ERROR_MESSAGE_KEY to error.message.onNull(EMPTY_MESSAGE),
        ERROR_THROWABLE_MESSAGE_KEY to error.throwable.message.onNull(EMPTY_THROWABLE_MESSAGE),
        ERROR_THROWABLE_STACKTRACE_KEY to throwableStacktrace,
        ACCOUNT_STATUS_KEY to accountStatus
    ).also { breadcrumbMap ->
        if (error is Error.Unknown) {
            // Only Error.Unknown adds these two fields, so other error types produce six
            // attributes and Unknown ones produce eight; hashMapOf above keeps the map mutable for
            // these writes.
            breadcrumbMap[ERROR_RESPONSE_CODE_KEY] =
                error.responseCode.toString()
            breadcrumbMap[URL_PATH] =
                error.path.parseURL()
        }
    }
)
