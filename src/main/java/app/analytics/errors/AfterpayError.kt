/*
 * Reports a general Afterpay error with only the caller's reason text.
 */
package app.analytics.errors

import events.ErrorEvent

class AfterpayError(reason: String) : ErrorEvent(
    eventName = "Afterpay - Error",
    eventProperties = mapOf("reason" to reason)
)
