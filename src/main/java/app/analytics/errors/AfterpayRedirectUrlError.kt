/*
 * Reports an Afterpay redirect URL error, carrying the AuthError's toMap() properties.
 */
package app.analytics.errors

import app.result.AuthError
import events.ErrorEvent
import mappers.toMap

class AfterpayRedirectUrlError(error: AuthError) : ErrorEvent(
    eventName = "Afterpay - Redirect Url Error",
    eventProperties = error.toMap()
)
