/*
 * Defines the closed set of screen-view analytics events for the shop area. Each case implements
 * AnalyticsView by returning a fixed screen name and a property map. Every case takes three
 * strings and maps them to snake_case keys ending in _app. All cases share page_type_app and
 * page_name_app, and only the key for the third value varies.
 */
package com.valvirex.velmedex.framework.home.browse.shop.analytics

import com.valvirex.analytics.AnalyticsView

/**
 * Because the class is sealed, every subtype is declared here, so a when over ShopScreen can be
 * exhaustive.
 */
sealed class ShopScreen : AnalyticsView {
    data class HomePageDisplayed(
        val pageType: String,
        val pageName: String,
        val promoBannerApp: String
    ) : ShopScreen() {

        override val name: String get() = "Home"

        /**
         * The keys are fixed strings and the values pass through unchanged, so an empty string is
         * sent as it is.
         */
        override val properties: Map<String, Any> get() = mapOf(
            "page_type_app" to pageType,
            "page_name_app" to pageName,
            "promo_banner_app" to promoBannerApp
        )
    }

    data class DivisionScreenDisplayed(
        val pageType: String,
        val pageName: String,
        val experimentVariation: String
    ) : ShopScreen() {

        override val name: String get() = "Division"

        /**
         * Unlike the other cases, the third value goes under test_client_app instead of
         * promo_banner_app.
         */
        override val properties: Map<String, Any> get() = mapOf(
            "page_type_app" to pageType,
            "page_name_app" to pageName,
            "test_client_app" to experimentVariation
        )
    }

    data class DepartmentCategoryScreenDisplayed(
        val pageType: String,
        val pageName: String,
        val promoBannerApp: String
    ) : ShopScreen() {
        override val name: String get() = "Division"

        override val properties: Map<String, Any> get() = mapOf(
            "page_type_app" to pageType,
            "page_name_app" to pageName,
            "promo_banner_app" to promoBannerApp
        )
    }

    data class CategoriesScreenDisplayed(
        val pageType: String,
        val pageName: String,
        val promoBannerApp: String
    ) : ShopScreen() {
        /**
         * Reported under the name Shop, while its properties use the same keys as the home and
         * favorites cases.
         */
        override val name: String get() = "Shop"

        override val properties: Map<String, Any> get() = mapOf(
            "page_type_app" to pageType,
            "page_name_app" to pageName,
            "promo_banner_app" to promoBannerApp
        )
    }

    data class FavoritesScreenDisplayed(
        val pageType: String,
        val pageName: String,
        val promoBannerApp: String
    ) : ShopScreen() {

        override val name: String get() = "Favorites"

        override val properties: Map<String, Any> get() = mapOf(
            "page_type_app" to pageType,
            "page_name_app" to pageName,
            "promo_banner_app" to promoBannerApp
        )
    }
}
