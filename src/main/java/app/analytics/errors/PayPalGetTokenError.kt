/*
 * Reports a PayPal token fetch error, carrying the AuthError's toMap() properties.
 */
package app.analytics.errors

import app.result.AuthError
import events.ErrorEvent
import mappers.toMap

class PayPalGetTokenError(error: AuthError) : ErrorEvent(
    eventName = "PayPal - Get PayPal Token Error",
    eventProperties = error.toMap()
)
