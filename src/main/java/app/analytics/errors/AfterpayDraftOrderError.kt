/*
 * Reports a failed Afterpay draft order, carrying the AuthError's toMap() properties.
 */
package app.analytics.errors

import app.result.AuthError
import events.ErrorEvent
import mappers.toMap

class AfterpayDraftOrderError(error: AuthError) : ErrorEvent(
    eventName = "Afterpay - Draft Order Error",
    eventProperties = error.toMap()
)
