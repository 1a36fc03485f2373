/*
 * Records a failed token refresh, noting which refresh type was attempted alongside the error
 * details.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent
import com.valvirex.common.utils.domain.Error

/**
 * refreshType is stored unchanged, and null error texts fall back to empty strings, so all four
 * keys are always present.
 */
class TokenRefreshFailedBreadcrumb(refreshType: String, error: Error) : BreadcrumbEvent(
    name = "Failure refreshing Token",
    attributes = mapOf(
        "refresh_type" to refreshType,
        "error_code" to error.errorCode.toString(),
        "message" to (error.message ?: ""),
        "throwable" to (error.throwable.message ?: "")
    )
)
