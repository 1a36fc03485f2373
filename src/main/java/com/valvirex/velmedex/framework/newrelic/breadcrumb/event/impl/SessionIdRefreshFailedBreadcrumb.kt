/*
 * Records a failed session id refresh as a breadcrumb built directly from the error's fields.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent
import com.valvirex.common.utils.domain.Error

/**
 * Attributes are built by hand: a null message or throwable message becomes an empty string, so
 * all three keys are always present.
 */
class SessionIdRefreshFailedBreadcrumb(error: Error) : BreadcrumbEvent(
    name = "Getting New Session Id",
    attributes = mapOf(
        "error_code" to error.errorCode.toString(),
        "message" to (error.message ?: ""),
        "throwable" to (error.throwable.message ?: "")
    )
)
