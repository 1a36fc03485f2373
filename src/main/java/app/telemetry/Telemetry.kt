/*
 * Static entry point for telemetry calls that supplies empty maps as defaults for breadcrumb tags
 * and exception attributes, then hands every call to TelemetryHolder. A call made before
 * TelemetryInitializer.start has installed a tracker fails inside the holder.
 */
package app.telemetry

import app.analytics6.Breadcrumb
import app.analytics6.EventName

object Telemetry {

    fun recordBreadcrumb(breadcrumb: Breadcrumb, tags: Map<String, String> = mapOf()) {
        TelemetryHolder.recordBreadcrumb(breadcrumb, tags)
    }

    fun logEvent(
        eventType: String, eventName: String?,
        attributes: Map<String, String>) {
        TelemetryHolder.logEvent(eventType, eventName, attributes)
    }

    fun recordException(exceptionToHandle: Exception,
                        exceptionAttributes: Map<String, String> = mapOf()
    ) {
        TelemetryHolder.recordException(exceptionToHandle, exceptionAttributes)
    }

    fun startEvent(event: EventName) {
        TelemetryHolder.startEvent(event)
    }

    fun endEvent(event: EventName) {
        TelemetryHolder.endEvent(event)
    }
}
