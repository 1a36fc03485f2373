/*
 * Analytics event for an add-to-wallet tap, whose wallet type string becomes a property beside the
 * screen.
 */
package com.valvirex.wallet.barclays.analytics.cardDetail

import com.valvirex.analytics.AnalyticsEvent

data class AddToWalletTapped(val walletType: String) : AnalyticsEvent {
    override val name = "Add to Wallet Tapped"
    override val properties: Map<String, Any> =
        mapOf("screen_app" to "Card Details", "wallet_type_app" to walletType)
}
