package app.analytics12

import android.content.Context
import app.logging.Logger
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic

/**
 * A wrapper around the New Relic SDK to manage instrumentation and event tracking.
 *
 * This singleton class provides methods to:
 * - Initialize New Relic with an application token and application context.
 * - Record custom analytics events with optional attributes.
 *
 * The class is implemented as a lazy singleton using the [getInstance] method.
 *
 * @constructor Private constructor to prevent direct instantiation.
 */
class NewRelicWrapper private constructor() {
    private val logger = Logger.getLogger(NewRelicWrapper::class.java)

    /**
     * Starts New Relic with the provided application token and enables default interaction and analytics event tracking.
     *
     * @param token The New Relic application token required for initialization.
     * @param application The [Context] required to initialize New Relic.
     */
    fun start(token:String, application: Context) {
        // Any exception during start is logged and swallowed; the caller gets no failure signal
        // and later events may go unrecorded.
        try {
            // Both features are enabled before start() so the agent starts with them on.
            NewRelic.enableFeature(FeatureFlag.DefaultInteractions)
            NewRelic.enableFeature(FeatureFlag.AnalyticsEvents)
            NewRelic.withApplicationToken(token).start(application)
        } catch (e: Exception) {
            logger.error("Error initializing New Relic", e)
        }
    }

    /**
     * Records a custom New Relic event with the specified type and attributes.
     *
     * @param eventType The type of the event to be recorded.
     * @param eventAttributes A map containing key-value pairs representing the attributes of the event.
     * @return `true` if the event is successfully recorded, `false` otherwise.
     */
    fun recordEvent(eventType: String, eventAttributes: Map<String, Any>): Boolean {
        // Not wrapped in try; false from the SDK means the event was not recorded.
        return NewRelic.recordCustomEvent(eventType, eventAttributes)
    }


    companion object {
        /**
         * Volatile makes an instance written inside the lock visible to the unlocked read below.
         */
        @field:Volatile
        private var instance: NewRelicWrapper? = null

        /**
         * Returns the instance of [NewRelicWrapper].
         *
         * If the instance is not already created, a new one is created in a synchronized block.
         *
         * @return The singleton instance of [NewRelicWrapper].
         */
        fun getInstance(): NewRelicWrapper {
            // Read into a local so the fast path reads the field only once.
            val current = instance
            if (current != null) {
                return current
            }
            synchronized(this) {
                val existing = instance
                if (existing != null) {
                    return existing
                }
                val created = NewRelicWrapper()
                instance = created
                return created
            }
        }
    }
}
