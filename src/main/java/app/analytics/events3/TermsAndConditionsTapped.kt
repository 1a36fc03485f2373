/*
 * Singleton event reported under the string "Term and Conditions Link Tapped", not the type name,
 * with a Card Details screen property.
 */
package app.analytics.events3

import app.analytics5.TrackingEvent2

public object TermsAndConditionsTapped : TrackingEvent2 {
    public override val name: String
        get() = "Term and Conditions Link Tapped"
    public override val properties: Map<String, Any>
        get() = mapOf(
            "screen_app" to "Card Details"
        )
}
