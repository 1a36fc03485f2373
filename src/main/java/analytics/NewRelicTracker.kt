/*
 * Routes analytics calls to the New Relic agent: start2 checks the configuration and starts the
 * agent, and the other methods hand events, breadcrumbs and exceptions on to it. startEvent and
 * endEvent share interactionIds, which keys each interaction id by event name, so an event must be
 * started before it can be ended.
 */
package analytics

import android.content.Context
import app.analytics6.AnalyticsConfiguration
import app.analytics6.Breadcrumb
import app.analytics6.EventName
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic
import java.text.SimpleDateFormat
import java.util.Locale

class NewRelicTracker(
    val context: Context
) : AnalyticsTracker {
    /**
     * Event name to interaction id; starting the same event twice overwrites the earlier id, so
     * only the later interaction gets ended.
     */
    private val interactionIds = mutableMapOf<String, String>()
    private val globalAttributes = mutableMapOf<String, Any>()

    override fun start2(configuration: AnalyticsConfiguration) {
        // Any other provider throws before the agent is touched.
        if (configuration.provider != AnalyticsConfiguration.Provider.NewRelic) {
            throw Exception("Invalid provider for configuration. Expected ${AnalyticsConfiguration.Provider.NewRelic}")
        }

        if (configuration.disabledFeatures.contains(AnalyticsConfiguration.Feature.CrashReport)) {
            // Set before start is called, so the agent starts with crash reporting already off.
            NewRelic.disableFeature(FeatureFlag.CrashReporting)
        }

        NewRelic.withApplicationToken(configuration.key).start(context)
    }

    override fun startEvent(event: EventName) {
        val id = NewRelic.startInteraction(event.name)
        interactionIds[event.name] = id
    }

    override fun endEvent(event: EventName) {
        // An event that was never started, or was already ended, is ignored.
        val id = interactionIds[event.name] ?: return
        interactionIds.remove(event.name)
        NewRelic.endInteraction(id)
    }

    override fun recordBreadcrumb(
        breadcrumb: Breadcrumb,
        attributes: Map<String, String>
    ) {
        // Copies the attributes into the mutable Map<String, Any> that the agent call takes.
        NewRelic.recordBreadcrumb(breadcrumb.name, attributes.toMutableMap<String, Any>())
    }

    override fun recordCustomEvent(
        eventType: String,
        eventName: String?,
        attributes: Map<String, String>
    ) {
        NewRelic.recordCustomEvent(eventType, eventName, attributes.toMutableMap<String, Any>())
    }

    override fun recordException(exceptionToHandle: Exception, exceptionAttributes: Map<String, Any?>?) {
        // A null exceptionAttributes gives an empty map, so the agent never receives null.
        val eventAttributes = mutableMapOf<String, Any?>().apply {
            exceptionAttributes?.entries?.forEach {
                put(it.key, it.value)
            }
        }
        NewRelic.recordHandledException(exceptionToHandle, eventAttributes)
    }

    companion object {
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
    }
}
