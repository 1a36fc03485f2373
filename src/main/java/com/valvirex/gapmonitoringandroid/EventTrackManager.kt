/*
 * Holds the one EventTracker that all static tracking calls go to, and forwards each call to it
 * unchanged. The tracker is supplied through init, which GapEventTrackManager.start calls after
 * configuring it. Every other method reads the lateinit field, so calling any of them before init
 * throws UninitializedPropertyAccessException. Calling init again swaps the target for all later
 * calls.
 */
package com.valvirex.gapmonitoringandroid

import app.analytics6.Breadcrumb
import app.analytics6.EventName

object EventTrackManager {

    /**
     * Set only by init and read by every forwarding method below.
     */
    private lateinit var eventTracker: EventTracker

    /**
     * Called by GapEventTrackManager.start with a tracker whose provider setup has already run, so
     * events sent through here use that configuration.
     */
    fun init(eventTracker: EventTracker) {
        EventTrackManager.eventTracker = eventTracker
    }

    /**
     * Start Network Event Monitoring
     * @param event: Network Event
     */
    fun startMonitoring(event: EventName) {
        eventTracker.startMonitoring(event)
    }

    /**
     * Stop Network Event Monitoring
     * @param event: Network Event
     */
    fun stopMonitoring(event: EventName) {
        eventTracker.stopMonitoring(event)
    }

    /**
     * Start Timmer Event Monitoring
     * @param event: Screen Event
     */
    fun startTimer(event: EventName, tags: Map<String, String> = mapOf()) {
        // When the caller omits tags, the empty default map is passed on as it is, so the tracker
        // always receives a non-null map.
        eventTracker.startTimer(event, tags)
    }

    /**
     * Stop Timmer Event Monitoring
     * @param event: Screen Event
     */
    fun stopTimer(event: EventName, tags: Map<String, String> = mapOf()) {
        eventTracker.stopTimer(event, tags)
    }

    /**
     * Reports breadcrumb anywhere in the code
     * @param breadcrumb
     * @param tags
     */
    fun leaveBreadcrumb(breadcrumb: Breadcrumb, tags: Map<String, String> = mapOf()) {
        eventTracker.leaveBreadcrumb(breadcrumb, tags)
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
        eventTracker.recordCustomEvent(eventType, eventName, attributes)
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
        eventTracker.recordHandledException(exceptionToHandle, exceptionAttributes)
    }

    /**
     * Start Performance Monitoring
     * @param metric: Screen Performance Event
     */
    fun reportMetric(metric: EventName) {
        eventTracker.reportMetric(metric)
    }

    /**
     * Add Device Serial Number and Store Number in te event
     * @param serialNumber is the Device Asset Number
     * @param storeNumber is the Store Number
     */
    fun addDeviceSerialNumber(serialNumber: String, storeNumber: String) {
        // EventTracker turns this into two setValue calls under the keys asset_number and
        // store_number.
        eventTracker.addDeviceSerialNumber(serialNumber, storeNumber)
    }

    /**
     * Add Value the global attributes
     * @param value is the value
     * @param key is the key of the value
     */
    fun setValue(value: String, key: String) {
        // Value comes first and key second, the reverse of the usual key-value order.
        eventTracker.setValue(value, key)
    }

    /**
     * Start a method trace, with an action name.
     * @param actionName: String
     */
    fun startTracingMethod(actionName: String) {
        eventTracker.startTracingMethod(actionName)
    }

    /**
     * Stops the current method trace.
     */
    fun stopTracingMethod() {
        // Takes no action name, so which trace ends is left to the tracker's provider.
        eventTracker.stopTracingMethod()
    }
}
