/*
 * Reports an order placement rejected as ineligible for Synchrony payment, with the AuthError's
 * toMap() properties.
 */
package app.analytics.errors

import app.result.AuthError
import events.ErrorEvent
import mappers.toMap

class PlaceOrderSynchronyIneligibleError(error: AuthError) : ErrorEvent(
    eventName = "Place Order - Not Eligible Synchrony Payment Error",
    eventProperties = error.toMap()
)
