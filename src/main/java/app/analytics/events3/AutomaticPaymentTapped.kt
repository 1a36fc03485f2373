/*
 * Singleton tracking event with a fixed name and one property tagging the Card Details screen.
 */
package app.analytics.events3

import app.analytics5.TrackingEvent2

public object AutomaticPaymentTapped : TrackingEvent2 {
    public override val name: String
        get() = "Automatic Payment Tapped"
    public override val properties: Map<String, Any>
        get() = mapOf(
            "screen_app" to "Card Details"
        )
}
