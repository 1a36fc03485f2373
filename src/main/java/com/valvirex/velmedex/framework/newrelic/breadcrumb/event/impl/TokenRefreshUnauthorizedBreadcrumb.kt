/*
 * Records an unauthorized response seen while refreshing a token, with the reason, error body,
 * decoded request path and authorization header state.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class TokenRefreshUnauthorizedBreadcrumb(
    reasonForBreadcrumb: String,
    errorJson: String,
    requestPath: String,
    hasAuthHeader: Boolean,
    isAuthHeaderEmpty: Boolean
) : BreadcrumbEvent(
    name = "TokenLoopTracking",
    attributes = hashMapOf(
        "reasonForBreadcrumb" to reasonForBreadcrumb,
        "Class" to "VelmedexRefreshTokenInterceptor",
        "errorJson" to errorJson,
        "Path" to URLDecoder.decode(requestPath, StandardCharsets.UTF_8.name()),
        "hasAuthorizationHeader" to hasAuthHeader.toString(),
        "isAuthorizationHeaderBlank" to isAuthHeaderEmpty.toString()
    )
)
