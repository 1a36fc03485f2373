/*
 * Tracking event named "Add to Wallet Tapped" whose properties tag the Card Details screen and the
 * given wallet type.
 */
package app.analytics.events3

import app.analytics5.TrackingEvent2

public data class AddToWalletTapped(
    public val walletType: String,
) : TrackingEvent2 {
    public override val name: String
        get() = "Add to Wallet Tapped"
    public override val properties: Map<String, Any>
        get() = mapOf(
            "screen_app" to "Card Details",
            "wallet_type_app" to walletType,
        )
}
