/*
 * Reports a null or empty PayPal token, with no eventProperties argument passed.
 */
package app.analytics.errors

import events.ErrorEvent

class PayPalEmptyTokenError : ErrorEvent(
    eventName = "PayPal - Received Null Or Empty Token Error"
)
