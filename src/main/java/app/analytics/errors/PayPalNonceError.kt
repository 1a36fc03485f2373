/*
 * Reports a PayPal nonce exception as its message, cause and full stack trace.
 */
package app.analytics.errors

import events.ErrorEvent

/**
 * A missing cause is recorded as the text "null", not an empty string.
 */
class PayPalNonceError(exception: Exception) : ErrorEvent(
    eventName = "PayPal - PayPal Nonce Error",
    eventProperties = mapOf(
        "paypal_exception_message" to (exception.message ?: ""),
        "paypal_exception_throwable_cause" to exception.cause.toString(),
        "paypal_exception_throwable_stack_trace" to exception.stackTraceToString()
    )
)
