/*
 * Records a token-loop breadcrumb for an empty Authorization header, with fixed reason and class
 * labels plus domain and path.
 */
package app.analytics.errors

import events.ErrorEvent

/**
 * Only a null header gives "true" for isAuthHeaderNull; an empty but non-null header gives
 * "false".
 */
class TokenLoopAuthHeaderError(
    domain: String,
    path: String,
    authHeader: String?
) : ErrorEvent(
    eventName = "TokenLoopTracking",
    eventProperties = mutableMapOf(
        "reasonForBreadcrumb" to "Authorization Header is empty",
        "Class" to "VelmedexAuthHeaderSetter",
        "domain" to domain,
        "Path" to path,
        "isAuthHeaderNull" to (authHeader == null).toString()
    )
)
