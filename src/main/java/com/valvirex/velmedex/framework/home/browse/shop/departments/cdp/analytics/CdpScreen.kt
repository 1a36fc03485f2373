/*
 * Defines the screen-view analytics payloads for product listing pages. Each subclass of the
 * sealed CdpScreen returns a fixed screen name and builds its property map from its constructor
 * values.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.analytics

import com.valvirex.analytics.AnalyticsView

sealed class CdpScreen: AnalyticsView {
    data class ProductListScreenDisplayed(
        val pageType: String,
        val pageName: String,
        val promoBannerApp: String,
        val testVariation: String
    ): CdpScreen() {
        override val name: String
            get() = "Category"

        /**
         * The map is rebuilt on every read, and each constructor value is passed through unchanged
         * under its tracking key.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                Pair("promo_banner_app", promoBannerApp),
                Pair("page_type_app", pageType),
                Pair("page_name_app", pageName),
                Pair("test_client_app", testVariation)
            )
    }

    data class ProductListSearchScreenDisplayed(
        val pageType: String,
        val pageName: String,
        val testVariation: String,
    ): CdpScreen() {
        override val name: String
            get() = "Search"

        /**
         * Uses the same keys as the category screen, but without promo_banner_app.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                Pair("page_type_app", pageType),
                Pair("page_name_app", pageName),
                Pair("test_client_app", testVariation)
            )
    }
}
