/*
 * Reports a failed deep link URL, with optional exception details turned into strings.
 */
package app.analytics.errors

import events.ErrorEvent

/**
 * A missing exception gives an empty message and stack trace, but the cause entry holds the text
 * "null", as it also does when the exception has no cause.
 */
class DeepLinkUrlFailureError(
    url: String,
    exception: Exception? = null
) : ErrorEvent(
    eventName = "Deep Link - URL Failure Error",
    eventProperties = mapOf(
        "deep_link_failed_url" to url,
        "deep_link_failed_url_exception_message" to (exception?.message ?: ""),
        "deep_link_failed_url_exception_throwable_cause" to exception?.cause.toString(),
        "deep_link_failed_url_exception_throwable_stack_trace" to (exception?.stackTraceToString() ?: "")
    )
)
