/*
 * Records a refresh-token interceptor breadcrumb with the reason, error JSON, decoded path and two
 * header flags.
 */
package app.analytics.errors

import events.ErrorEvent
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * The path is URL-decoded as UTF-8, so "/a%20b+c" becomes "/a b c"; a malformed escape such as
 * "%zz" makes URLDecoder throw IllegalArgumentException during construction.
 */
class TokenLoopInterceptorError(
    reasonForBreadcrumb: String,
    errorJson: String,
    requestPath: String,
    hasAuthHeader: Boolean,
    isAuthHeaderEmpty: Boolean
) : ErrorEvent(
    eventName = "TokenLoopTracking",
    eventProperties = mutableMapOf(
        "reasonForBreadcrumb" to reasonForBreadcrumb,
        "Class" to "VelmedexRefreshTokenInterceptor",
        "errorJson" to errorJson,
        "Path" to URLDecoder.decode(requestPath, StandardCharsets.UTF_8.name()),
        "hasAuthorizationHeader" to hasAuthHeader.toString(),
        "isAuthorizationHeaderBlank" to isAuthHeaderEmpty.toString()
    )
)
