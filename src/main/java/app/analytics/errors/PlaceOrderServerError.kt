/*
 * Reports a server error while placing an order, with the AuthError's toMap() properties.
 */
package app.analytics.errors

import app.result.AuthError
import events.ErrorEvent
import mappers.toMap

class PlaceOrderServerError(error: AuthError) : ErrorEvent(
    eventName = "Place Order - Server Error",
    eventProperties = error.toMap()
)
