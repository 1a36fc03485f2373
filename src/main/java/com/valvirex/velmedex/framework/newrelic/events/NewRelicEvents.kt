/*
 * Declares the tracking contract: sending a custom event, recording a handled exception with
 * string attributes, and leaving a breadcrumb.
 */
package com.valvirex.velmedex.framework.newrelic.events

import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.BreadcrumbEvent

interface NewRelicEvents {
    fun trackCustomEvent(customEvent: NewRelicCustomEvent)
    fun recordHandledException(
        exceptionToHandle: Exception,
        exceptionAttributes: Map<String, String>?
    )
    fun leaveBreadcrumb(
        breadcrumbEvent: BreadcrumbEvent
    )
}
