/*
 * Stand-in for the PayPal authentication SDK, which the registry doesn't serve: the tracking events its
 * flows send, and the tracker that receives them.
 */
package com.paypal.android.platform.authsdk.authcommon.analytics

interface ITracker {
    fun onTrackEvent(event: TrackingEvent)
}

sealed class TrackingEvent(val eventName: String, val name: String?) {

    var tenant: String? = null
    var authSdkVersion: String? = null
    var appName: String? = null
    var deviceId: String? = null
    var appGuid: String? = null

    class Click(eventName: String, name: String? = null) : TrackingEvent(eventName, name)

    class Impression(
        eventName: String,
        name: String? = null,
        val detailsOne: String? = null,
        val correlationId: String? = null
    ) : TrackingEvent(eventName, name)

    class Error(
        eventName: String,
        name: String? = null,
        val outcome: String? = null,
        val errorCode: String? = null,
        val correlationId: String? = null
    ) : TrackingEvent(eventName, name)
}
