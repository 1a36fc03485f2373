package monitoring

import android.app.Application
import com.newrelic.agent.android.NewRelic
import app.analytics6.AnalyticsConfiguration
import app.analytics6.Breadcrumb
import app.analytics6.EventName
import logging.Logger
import app.telemetry.Telemetry
import app.telemetry.TelemetryInitializer

/**
 * Wrapper class to enable tracking for NewRelic
 */
internal class NewRelicTracker private constructor() {
    private val logger = Logger.forClass(NewRelicTracker::class.java)
    /**
     * One start time is shared by all interactions, so loadTime counts from the latest
     * startInteraction that had customScreenLoadFlag set. It stays 0 until then.
     */
    private var screenStartTime: Long = 0.toLong()

    /**
     * Reports a screenview & records loading time to NewRelic
     *
     * @param[interactionId] used to identify each interaction instance
     * @param[newRelicScreenLoadFlag] iff true, the screen load event will be sent to NewRelic
     * @param[customScreenLoadFlag] iff true, the screen load event will be send for custom NewRelic screen tracking
     */
    fun recordScreenLoad(interactionId: String, newRelicScreenLoadFlag: Boolean, customScreenLoadFlag: Boolean) {
        if (newRelicScreenLoadFlag) {
            // This ends the event begun in startInteraction, so interactionId must equal the
            // actionName used there for the names to match.
            Telemetry.endEvent(EventName(interactionId))
        }

        if (customScreenLoadFlag) {
            NewRelic.recordCustomEvent(
                "AndroidAppPerformance",
                mapOf(
                    "Name" to interactionId,
                    "loadTime" to (System.currentTimeMillis() - screenStartTime).toInt()
                )
            )
        }
    }

    /**
     * Performs the initialization of the underlying tracker using a
     * given [token]. Use [application] as the current runtime [Application] instance.
     */
    fun initialize(token: String, application: Application) {
        // Exceptions thrown while starting are logged instead of reaching the caller. Throwables
        // that are not Exception still propagate.
        try {
            TelemetryInitializer.Builder(application).build().start(
                AnalyticsConfiguration(token = token)
            )
        } catch (ex: Exception) {
            logger.error("Error initializing New Relic", ex)
        }
    }

    /**
     * Tracks the specified [breadcrumbName] to Telemetry, with an associated [tags] map,
     * which is used to annotate the event.
     */
    fun leaveBreadcrumb(breadcrumbName: String, tags: Map<String, String>) {
        Telemetry.recordBreadcrumb(Breadcrumb(breadcrumbName), tags)
    }

    /**
     * Tracks the specified [eventName] with [eventType] to Telemetry, with an
     * associated [eventAttributes] map, which is used to annotate the event.
     */
    fun recordEvent(eventType: String, eventAttributes: Map<String, String>, eventName: String? = null) {
        // eventName is null unless the caller supplies one.
        Telemetry.logEvent(eventType, eventName, eventAttributes)
    }

    /**
     * Tracks the specified [exceptionToHandle] directly to Telemetry.
     * The optional [exceptionAttributes] map is used to annotate the exception.
     */
    fun recordException(exceptionToHandle: Exception, exceptionAttributes: Map<String, String>?) {
        (exceptionAttributes?.run { Telemetry.recordException(exceptionToHandle, exceptionAttributes) }
            ?: Telemetry.recordException(exceptionToHandle))
    }

    /**
     * Reports an interaction to start tracking & records loading time to NewRelic
     * @param[actionName] the action name used for tracking & displaying interaction information
     * @param[newRelicScreenLoadFlag] iff true, the screen load event will be sent to NewRelic
     * @param[customScreenLoadFlag] iff true, the screen load event will be send for custom NewRelic screen tracking
     */
    fun startInteraction(actionName: String, newRelicScreenLoadFlag: Boolean, customScreenLoadFlag: Boolean): String {
        if (customScreenLoadFlag) {
            // Only the custom path needs a wall-clock start, because the Telemetry path is tracked
            // by EventName instead.
            screenStartTime = System.currentTimeMillis()
        }

        if (newRelicScreenLoadFlag) {
            Telemetry.startEvent(EventName(actionName))
        }

        // The returned name is the id that callers pass back to recordScreenLoad.
        return actionName
    }

    companion object {
        @Volatile
        private var instance: NewRelicTracker? = null

        fun getInstance(): NewRelicTracker =
            instance ?: synchronized(this) {
                instance ?: NewRelicTracker().also { instance = it }
            }
    }
}
