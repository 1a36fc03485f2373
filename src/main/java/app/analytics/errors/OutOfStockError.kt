/*
 * Reports an out-of-stock error from checkout information, carrying the AuthError's toMap()
 * properties.
 */
package app.analytics.errors

import app.result.AuthError
import events.ErrorEvent
import mappers.toMap

class OutOfStockError(error: AuthError) : ErrorEvent(
    eventName = "Get Checkout Information - Out of Stock Error",
    eventProperties = error.toMap()
)
