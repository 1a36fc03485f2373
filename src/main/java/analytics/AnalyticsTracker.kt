package analytics

import app.analytics6.AnalyticsConfiguration
import app.analytics6.Breadcrumb
import app.analytics6.EventName

/**
 * Provider-neutral tracking contract. endEvent pairs with an earlier startEvent for the same
 * event. recordException takes a nullable map that may hold null values. Custom event names may be
 * null.
 */
interface AnalyticsTracker {
    /**
     * Starts the tracker with [configuration].
     */
    fun start2(configuration: AnalyticsConfiguration)

    /**
     * Starts the event with [event].
     *
     * @param event - The event to start tracking.
     */
    fun startEvent(event: EventName)

    /**
     * Ends the event with [event].
     *
     * @param event - The event to end that was previously started.
     */
    fun endEvent(event: EventName)

    /**
     * Records [breadcrumb] with the given [attributes].
     *
     * @param breadcrumb - The breadcrumb to record.
     * @param attributes - The breadcrumb attributes, as string to string pairs.
     */
    fun recordBreadcrumb(breadcrumb: Breadcrumb, attributes: Map<String, String>)

    /**
     * Records a custom event.
     *
     * @param eventType The type of the event.
     * @param eventName The name of the event.
     * @param attributes The event attributes, as string to string pairs.
     */
    fun recordCustomEvent(
        eventType: String,
        eventName: String?,
        attributes: Map<String, String>
    )

    /**
     * Records a handled exception with optional [exceptionAttributes].
     */
    fun recordException(exceptionToHandle: Exception, exceptionAttributes: Map<String, Any?>?)
}
