/*
 * Reports a failed PayPal draft order creation, carrying the AuthError's toMap() properties.
 */
package app.analytics.errors

import app.result.AuthError
import events.ErrorEvent
import mappers.toMap

class PayPalCreateDraftOrderError(error: AuthError) : ErrorEvent(
    eventName = "PayPal - Create Draft Order Error",
    eventProperties = error.toMap()
)
