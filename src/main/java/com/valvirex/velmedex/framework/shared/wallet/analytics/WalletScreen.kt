/*
 * Defines the wallet screens reported to analytics as a closed set of AnalyticsView subtypes, each
 * with a fixed screen name and a property map. Screens that carry page context send pageType and
 * pageName under the page_type_app and page_name_app keys.
 */
package com.valvirex.velmedex.framework.shared.wallet.analytics

import com.valvirex.analytics.AnalyticsView

sealed class WalletScreen : AnalyticsView {

    data class WalletScreenDisplayed(val pageType: String, val pageName: String) : WalletScreen() {
        override val name: String = "Wallet"

        /**
         * The map is built once at construction from the constructor values.
         */
        override val properties: Map<String, Any> = mapOf("page_type_app" to pageType, "page_name_app" to pageName)
    }

    /**
     * A singleton, because this screen sends no properties.
     */
    object WalletCardInfoScreenDisplayed : WalletScreen() {
        override val name: String = "Wallet Card Info"

        override val properties: Map<String, Any> = emptyMap()
    }

    data class WalletRedeemRewardsScreenDisplayed(val pageType: String, val pageName: String) : WalletScreen() {
        override val name: String = "Wallet Redeem Rewards"

        override val properties: Map<String, Any> = mapOf("page_type_app" to pageType, "page_name_app" to pageName)
    }
}
