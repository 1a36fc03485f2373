/*
 * Wraps the Gap monitoring library and the New Relic agent in one process-wide instance. init
 * starts the monitoring manager with a token, and the other methods forward interactions, handled
 * exceptions, custom events and breadcrumbs to GapEventTracker. Screen-load timing runs two ways,
 * each chosen by its own flag. One is the library's own monitoring. The other is a custom timer
 * whose start is kept in startTime and whose duration is sent as a New Relic custom event.
 */
package com.valvirex.velmedex.framework.newrelic

import android.app.Application
import com.valvirex.common.utils.logs.LogFactory
import com.valvirex.gapmonitoringandroid.GapEventTrackManager
import com.valvirex.gapmonitoringandroid.GapEventTracker
import com.valvirex.gapmonitoringandroid.model.AnalyticsConfiguration
import app.analytics6.Breadcrumb
import app.analytics6.EventName
import com.newrelic.agent.android.NewRelic

private const val INIT_ERROR = "Error initializing New Relic"
private const val EVENT_TYPE = "AndroidAppPerformance"
private const val INTERACTION_NAME = "Name"
private const val INTERACTION_DURATION = "loadTime"

class NRInstance private constructor() {

    private val nrLog = LogFactory.getLog(this::class.java)

    /**
     * Set by startInteraction and read by endInteraction, so each custom timing measures from the
     * latest start.
     */
    private var startTime: Long = 0

    fun init(token: String, application: Application) {
        try {
            GapEventTrackManager.Builder(application).build().apply {
                start(AnalyticsConfiguration(key = token))
            }
        } catch (e: Exception) {
            // The failure is logged and not rethrown, so the caller carries on.
            nrLog.error(INIT_ERROR, e)
        }
    }

    /**
     * Returns actionName as the interaction id, which endInteraction turns back into the same
     * EventName to stop monitoring.
     */
    fun startInteraction(actionName: String, newRelicScreenLoadFlag: Boolean, customScreenLoadFlag: Boolean): String {
        if (customScreenLoadFlag)
            startTime = System.currentTimeMillis()
        if (newRelicScreenLoadFlag)
            GapEventTracker.startMonitoring(EventName(actionName))
        return actionName
    }

    fun endInteraction(interactionId: String, newRelicScreenLoadFlag: Boolean, customScreenLoadFlag: Boolean) {
        if (newRelicScreenLoadFlag)
            GapEventTracker.stopMonitoring(EventName(interactionId))
        if (customScreenLoadFlag) {
            // For example, a start at 10,000 ms and an end at 10,350 ms record a loadTime of 350.
            val loadTime = (System.currentTimeMillis() - startTime).toInt()
            NewRelic.recordCustomEvent(
                EVENT_TYPE,
                mapOf(INTERACTION_NAME to interactionId, INTERACTION_DURATION to loadTime)
            )
        }
    }

    fun recordHandledException(exceptionToHandle: Exception, exceptionAttributes: Map<String, String>?) {
        if (exceptionAttributes != null)
            GapEventTracker.recordHandledException(exceptionToHandle, exceptionAttributes)
        else
            GapEventTracker.recordHandledException(exceptionToHandle)
    }

    fun recordCustomEvent(eventType: String, eventAttributes: Map<String, String>, eventName: String? = null) {
        GapEventTracker.recordCustomEvent(eventType, eventName, eventAttributes)
    }

    fun leaveBreadcrumb(breadcrumbName: String, tags: Map<String, String>) {
        GapEventTracker.leaveBreadcrumb(Breadcrumb(breadcrumbName), tags)
    }

    companion object {

        @Volatile
        private var INSTANCE: NRInstance? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance is set, and
         * the second check inside stops two threads from each creating one.
         */
        fun getInstance(): NRInstance =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: NRInstance().also {
                    INSTANCE = it
                }
            }

        /**
         * The next getInstance call builds a fresh instance.
         */
        fun invalidate() {
            INSTANCE = null
        }
    }
}
