/*
 * Stateless tracking event whose getter builds a fresh map on each read, tagging only the Card
 * Details screen.
 */
package app.analytics.events3

import app.analytics5.TrackingEvent2

public object CallLinkTapped : TrackingEvent2 {
    public override val name: String
        get() = "Call Link Tapped"
    public override val properties: Map<String, Any>
        get() = mapOf(
            "screen_app" to "Card Details"
        )
}
