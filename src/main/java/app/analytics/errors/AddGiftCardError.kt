/*
 * Reports a failed gift card add, carrying the AuthError's toMap() properties.
 */
package app.analytics.errors

import app.result.AuthError
import events.ErrorEvent
import mappers.toMap

class AddGiftCardError(error: AuthError) : ErrorEvent(
    eventName = "Gift Card - Add Gift Card Error",
    eventProperties = error.toMap()
)
