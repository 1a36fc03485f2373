/*
 * Holds the EventTracker that the Telemetry facade reaches and passes each call to it unchanged.
 * setEventTracker must run first, because reading the lateinit field before then throws
 * UninitializedPropertyAccessException.
 */
package app.telemetry

import app.analytics6.Breadcrumb
import app.analytics6.EventName

object TelemetryHolder {
    /**
     * Set only through setEventTracker, which TelemetryInitializer.start calls after configuring
     * the tracker.
     */
    private lateinit var eventTracker: EventTracker

    fun setEventTracker(eventTracker: EventTracker) {
        this.eventTracker = eventTracker
    }

    fun recordBreadcrumb(breadcrumb: Breadcrumb, tags: Map<String, String>) {
        eventTracker.recordBreadcrumb(breadcrumb, tags)
    }

    fun logEvent(
        eventType: String, eventName: String?,
        attributes: Map<String, String>) {
        eventTracker.logEvent(eventType, eventName, attributes)
    }

    fun recordException(exceptionToHandle: Exception,
            exceptionAttributes: Map<String, String>
    ) {
        eventTracker.recordException(exceptionToHandle, exceptionAttributes)
    }

    fun startEvent(event: EventName) {
        eventTracker.startEvent(event)
    }

    fun endEvent(event: EventName) {
        eventTracker.endEvent(event)
    }
}
