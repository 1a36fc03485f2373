/*
 * Defines the analytics event sent when the merged-bag message is shown, tagged with the brand and
 * the shopping bag page.
 */
package com.valvirex.velmedex.framework.home.buy.bag.analytics

import com.valvirex.analytics.AnalyticsEvent

sealed class MergeBagEvent : AnalyticsEvent {
    data class MergeBagMessageShownEvent(
        val brandApp: String
    ) : MergeBagEvent() {
        override val name: String
            get() = MERGE_BAG_MESSAGE_EVENT_NAME
        /**
         * The page name lowercases the brand, so "ABC" gives "abc:buy:ShoppingBag", while
         * brand_app keeps the original casing.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "brand_app" to brandApp,
                "feature_app" to "main",
                "page_name_app" to "${brandApp.lowercase()}:buy:ShoppingBag",
                "page_type_app" to "ShoppingBag"
            )
    }
}

/**
 * Top-level and private, so only this file can see it.
 */
private const val MERGE_BAG_MESSAGE_EVENT_NAME = "merge_bag"
