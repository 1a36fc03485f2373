/*
 * Records a request whose authorization header is missing or empty, tagging the request domain and
 * path.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent

/**
 * The reason and Class attributes are fixed literals, so only domain, path and header nullness
 * vary between events.
 */
class TokenLoopTrackingBreadcrumb(
    domain: String,
    path: String,
    authHeader: String?,
) : BreadcrumbEvent(
    name = "TokenLoopTracking",
    attributes = hashMapOf(
        "reasonForBreadcrumb" to "Authorization Header is empty",
        "Class" to "VelmedexAuthHeaderSetter",
        "domain" to domain,
        "Path" to path,
        "isAuthHeaderNull" to (authHeader == null).toString()
    )
)
