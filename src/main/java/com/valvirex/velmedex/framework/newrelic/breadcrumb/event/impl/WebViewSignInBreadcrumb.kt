/*
 * Records a web view sign-in failure as a breadcrumb with the error and its message.
 */
package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent

/**
 * Null inputs become empty strings, so both keys always appear in the attributes.
 */
class WebViewSignInBreadcrumb(error: String?, errorMessage: String?) : BreadcrumbEvent(
    name = "WebView sign in error",
    attributes = mapOf(
        "error" to (error ?: ""),
        "error_message" to (errorMessage ?: "")
    )
)
