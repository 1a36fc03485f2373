/*
 * Builds the Error and Impression TrackingEvent values used for analytics from plain strings.
 */
package tracking.events

import com.paypal.android.platform.authsdk.authcommon.analytics.TrackingEvent

object TrackingEvents {

    /**
     * A null errorMessage becomes the name "error". Other nullable fields pass through unchanged.
     */
    fun errorEvent(
        eventName: String,
        outcome: String,
        errorMessage: String?,
        errorCode: String?,
        correlationId: String?
    ): TrackingEvent =
        TrackingEvent.Error(
            eventName = eventName,
            name = errorMessage ?: "error",
            outcome = outcome,
            errorCode = errorCode,
            correlationId = correlationId
        )

    fun impressionEvent(
        eventName: String,
        outcome: String,
        infoMsg: String? = "",
        correlationId: String? = ""
    ): TrackingEvent {
        // The outcome is sent as the event's name and infoMsg as detailsOne.
        return TrackingEvent.Impression(
            eventName = eventName,
            name = outcome,
            detailsOne = infoMsg,
            correlationId = correlationId
        )
    }
}
