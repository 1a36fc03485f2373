/*
 * Wraps an AnalyticsProvider and passes each tracking call straight to it. Its only change is to
 * map the device serial and store number onto two global attribute keys. By default the provider
 * is a NewRelicAnalyticsProvider built from a Context. A companion singleton shared by both
 * getInstance overloads keeps one tracker per process, and whichever overload runs first decides
 * the provider. GapEventTrackManager calls setup on it before handing it to EventTrackManager.
 */
package com.valvirex.gapmonitoringandroid

import android.content.Context
import com.valvirex.gapmonitoringandroid.model.AnalyticsConfiguration
import app.analytics6.Breadcrumb
import app.analytics6.EventName
import com.valvirex.gapmonitoringandroid.provider.AnalyticsProvider
import com.valvirex.gapmonitoringandroid.provider.NewRelicAnalyticsProvider

class EventTracker(private var provider: AnalyticsProvider) {

    /**
     * Builds the default provider from the context and is used by getInstance(Context).
     */
    constructor(context: Context) : this(NewRelicAnalyticsProvider(context))

    /**
     * Sets up the analytics provider
     */
    fun setup(configuration: AnalyticsConfiguration) {
        // Runs on every GapEventTrackManager.start, so repeated starts reconfigure the same
        // singleton with the newer configuration.
        provider.setup(configuration)
    }

    /**
     * Start Network Event Monitoring
     * @param event: Network Event
     */
    fun startMonitoring(event: EventName) {
        provider.startMonitoring(event)
    }

    /**
     * Stop Network Event Monitoring
     * @param event: Network Event
     */
    fun stopMonitoring(event: EventName) {
        provider.stopMonitoring(event)
    }

    /**
     * Start Timmer Event Monitoring
     * @param event: Screen Event
     */
    fun startTimer(event: EventName, tags: Map<String, String> = mapOf()) {
        provider.startTimer(event, tags)
    }

    /**
     * Stop Timmer Event Monitoring
     * @param event: Screen Event
     */
    fun stopTimer(event: EventName, tags: Map<String, String> = mapOf()) {
        provider.stopTimer(event, tags)
    }

    /**
     * Reports breadcrumb anywhere in the code
     * @param breadcrumb
     * @param tags
     */
    fun leaveBreadcrumb(breadcrumb: Breadcrumb, tags: Map<String, String> = mapOf()) {
        provider.leaveBreadcrumb(breadcrumb, tags)
    }

    /**
     * Records an event with custom attributes
     * @param eventType: eventName or group/type of events
     * @param eventName: the individual event name or null
     * @param attributes: event attributes associated with the event
     */
    fun recordCustomEvent(
        eventType: String,
        eventName: String?,
        attributes: Map<String, String> = mapOf()
    ) {
        provider.recordCustomEvent(eventType, eventName, attributes)
    }

    /**
     * Records an exception event
     * @param exceptionToHandle: exception to be captured
     * @param exceptionAttributes: exception attributes associated with the event
     */
    fun recordHandledException(
        exceptionToHandle: Exception,
        exceptionAttributes: Map<String, String> = mapOf()
    ) {
        provider.recordHandledException(exceptionToHandle, exceptionAttributes)
    }

    /**
     * Start Performance Monitoring
     * @param metric: Screen Performance Event
     */
    fun reportMetric(metric: EventName) {
        provider.reportMetric(metric)
    }

    /**
     * Add Device Serial Number and Store Number in te event
     * @param serialNumber is the Device Asset Number
     * @param storeNumber is the Store Number
     */
    fun addDeviceSerialNumber(serialNumber: String, storeNumber: String) {
        // Both values become global attributes, and the serial is written first. For example,
        // serial "A1" and store "42" become asset_number=A1 and store_number=42.
        provider.setValue(serialNumber, "asset_number")
        provider.setValue(storeNumber, "store_number")
    }

    /**
     * Add Value the global attributes
     * @param value is the value
     * @param key is the key of the value
     */
    fun setValue(value: String, key: String) {
        provider.setValue(value, key)
    }

    /**
     * Start a method trace, with an action name.
     * @param actionName: String
     */
    fun startTracingMethod(actionName: String) {
        provider.startTracingMethod(actionName)
    }

    /**
     * Stops the current method trace.
     */
    fun stopTracingMethod() {
        provider.stopTracingMethod()
    }

    companion object {
        /**
         * Volatile, so a thread that skips the lock sees an instance fully assigned by another
         * thread.
         */
        @Volatile
        private var instance: EventTracker? = null

        /**
         * This is double-checked locking. The unlocked check avoids synchronizing once the
         * instance exists, and the check inside the lock stops two threads that both saw null from
         * each building a tracker. If an instance already exists, even one built from a provider,
         * the context is ignored.
         */
        fun getInstance(context: Context): EventTracker {
            // Avoid multi-threading race condition
            // Double lock pattern
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = EventTracker(context)
                    }
                }
            }

            // Non-null here because either the first check found it set or the locked block
            // assigned it, and nothing clears it.
            return instance!!
        }

        /**
         * Uses the same lock and field as the Context overload. A provider passed after the first
         * call to either overload is discarded, and the existing tracker is returned.
         */
        fun getInstance(provider: AnalyticsProvider): EventTracker {
            // Avoid multi-threading race condition
            // Double lock pattern
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = EventTracker(provider)
                    }
                }
            }

            return instance!!
        }
    }
}
