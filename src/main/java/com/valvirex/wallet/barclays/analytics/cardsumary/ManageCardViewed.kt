/*
 * Analytics view for the card summary page, built from the loyalty tier, brand prefix and previous
 * page name.
 */
package com.valvirex.wallet.barclays.analytics.cardsumary

import com.valvirex.analytics.AnalyticsView

data class ManageCardViewed(
    val loyaltyTierStatus: String,
    val currentBrandPrefix: String,
    val previousPageName: String
) :
    AnalyticsView {
    override val name = "Manage Card"
    /**
     * Built once at construction; a prefix of "abc" yields the page name "abc:profile:card
     * summary".
     */
    override val properties: Map<String, Any> =
        mapOf(
            "loyalty_tier_status_app" to loyaltyTierStatus,
            "eVar135_mobile" to "Tealium Android",
            "page_type_app" to "Profile",
            "page_name_app" to "$currentBrandPrefix:profile:card summary",
            "previous_page_name_app" to previousPageName
        )
}
