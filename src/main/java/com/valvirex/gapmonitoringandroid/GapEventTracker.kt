/*
 * Gives app code a static entry point for tracking. Every call is forwarded unchanged to
 * EventTrackManager, then to the EventTracker, and then to its AnalyticsProvider. Nothing here
 * holds state. IGapEventTrackManager.start must have run first, otherwise the first call fails
 * inside EventTrackManager on its uninitialised tracker.
 */
package com.valvirex.gapmonitoringandroid

import app.analytics6.Breadcrumb
import app.analytics6.EventName

object GapEventTracker {

    /**
     * Start Network Event Monitoring
     * @param event: Network Event
     */
    fun startMonitoring(event: EventName) {
        EventTrackManager.startMonitoring(event)
    }

    /**
     * Stop Network Event Monitoring
     * @param event: Network Event
     */
    fun stopMonitoring(event: EventName) {
        EventTrackManager.stopMonitoring(event)
    }

    /**
     * Start Timmer Event Monitoring
     * @param event: Screen Event
     */
    fun startTimer(event: EventName, tags: Map<String, String> = mapOf()) {
        // Tags given here and tags given to stopTimer are passed on separately, and nothing in
        // this chain merges them.
        EventTrackManager.startTimer(event, tags)
    }

    /**
     * Stop Timmer Event Monitoring
     * @param event: Screen Event
     */
    fun stopTimer(event: EventName, tags: Map<String, String> = mapOf()) {
        EventTrackManager.stopTimer(event, tags)
    }

    /**
     * Reports breadcrumb anywhere in the code
     * @param breadcrumb
     * @param tags
     */
    fun leaveBreadcrumb(breadcrumb: Breadcrumb, tags: Map<String, String> = mapOf()) {
        EventTrackManager.leaveBreadcrumb(breadcrumb, tags)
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
        // eventName may be null and is passed through as null, leaving eventType to name the
        // event.
        EventTrackManager.recordCustomEvent(eventType, eventName, attributes)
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
        // Only Exception is accepted, not Throwable, so Errors cannot be reported through this
        // method.
        EventTrackManager.recordHandledException(exceptionToHandle, exceptionAttributes)
    }

    /**
     * Start Performance Monitoring
     * @param metric: Screen Performance Event
     */
    fun reportMetric(metric: EventName) {
        EventTrackManager.reportMetric(metric)
    }

    /**
     * Add Device Serial Number and Store Number in te event
     * @param serialNumber is the Device Asset Number
     * @param storeNumber is the Store Number
     */
    fun addDeviceSerialNumber(serialNumber: String, storeNumber: String) {
        // Ends up as two global attributes, asset_number and store_number, which EventTracker
        // sets.
        EventTrackManager.addDeviceSerialNumber(serialNumber, storeNumber)
    }

    /**
     * Add Value the global attributes
     * @param value is the value
     * @param key is the key of the value
     */
    fun setValue(value: String, key: String) {
        // Value comes before key, so swapping the arguments stores the key as the value without
        // any error.
        EventTrackManager.setValue(value, key)
    }

    /**
     * Start a method trace, with an action name.
     * @param actionName: String
     */
    fun startTracingMethod(actionName: String) {
        // stopTracingMethod takes no action name, so a start and a stop are paired only by the
        // order of the calls.
        EventTrackManager.startTracingMethod(actionName)
    }

    /**
     * Stops the current method trace.
     */
    fun stopTracingMethod() {
        // Has no argument and relies on a trace started earlier with startTracingMethod.
        EventTrackManager.stopTracingMethod()
    }
}
