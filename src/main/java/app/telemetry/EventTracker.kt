/*
 * Wraps one AnalyticsTracker provider and passes breadcrumbs, custom events, exceptions, timed
 * events and configuration to it unchanged. The companion keeps one process-wide instance, created
 * lazily with double-checked locking. Whichever factory runs first fixes the provider, and later
 * calls to either factory return that same instance whatever argument they are given.
 */
package app.telemetry

import analytics.AnalyticsTracker
import analytics.NewRelicTracker
import android.content.Context
import app.analytics6.AnalyticsConfiguration
import app.analytics6.Breadcrumb
import app.analytics6.EventName

class EventTracker(private var provider: AnalyticsTracker) {
    companion object {
        /**
         * Volatile, so a thread that reads it without taking the lock sees a fully built instance.
         */
        @Volatile
        private var instance: EventTracker? = null


        fun getInstance(context: Context): EventTracker {
            return instance ?: synchronized(this) {
                instance ?: EventTracker(context)
                    .also { instance = it }
            }
        }

        fun getInstanceWithProvider(provider: AnalyticsTracker): EventTracker {
            return instance ?: synchronized(this) {
                instance ?: EventTracker(provider)
                    .also { instance = it }
            }
        }
    }

    /**
     * Makes a NewRelicTracker for the given context the provider.
     */
    constructor(context: Context): this(NewRelicTracker(context))

    fun recordBreadcrumb(breadcrumb: Breadcrumb, tags: Map<String, String>) {
        provider.recordBreadcrumb(breadcrumb, tags)
    }

    fun logEvent(
        eventType: String, eventName: String?,
        attributes: Map<String, String>) {
        provider.recordCustomEvent(eventType, eventName, attributes)
    }

    fun recordException(exceptionToHandle: Exception,
                        exceptionAttributes: Map<String, String>
    ) {
        provider.recordException(exceptionToHandle, exceptionAttributes)
    }

    fun configure(configuration: AnalyticsConfiguration) {
        // Starts the provider with the given configuration.
        provider.start2(configuration)
    }

    fun startEvent(event: EventName) {
        provider.startEvent(event)
    }

    fun endEvent(event: EventName) {
        provider.endEvent(event)
    }

}
