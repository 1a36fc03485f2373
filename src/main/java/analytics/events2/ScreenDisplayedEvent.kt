/*
 * Defines screen-view analytics payloads. Each subclass reports a fixed screen name and a property
 * map built from its constructor values, and exposes both through the name and properties members
 * that EventPayload requires. The properties getters build a new map on every read, so the output
 * always matches the stored fields. Most screens send a page type, a page name and a promo banner
 * value.
 */
package analytics.events2

import app.analytics5.EventPayload

sealed class ScreenDisplayedEvent : EventPayload {
    data class HomePageDisplayed(
        private val pageType: String,
        private val pageName: String,
        private val promoBannerApp: String
    ) : ScreenDisplayedEvent() {
        override val name: String
            get() = "Home"
        /**
         * The keys carry the _app suffix, and the map is rebuilt from the three constructor values
         * on each access.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName,
                "promo_banner_app" to promoBannerApp
            )
    }

    data class FavoritesScreenDisplayed(
        private val pageType: String,
        private val pageName: String,
        private val promoBannerApp: String
    ) : ScreenDisplayedEvent() {
        override val name: String
            get() = "Favorites"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName,
                "promo_banner_app" to promoBannerApp
            )
    }

    data class CategoriesScreenDisplayed(
        private val pageType: String,
        private val pageName: String,
        private val promoBannerApp: String
    ) : ScreenDisplayedEvent() {
        override val name: String
            get() = "Shop"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName,
                "promo_banner_app" to promoBannerApp
            )
    }

    /**
     * Unlike the other screens, this one carries an experiment variation instead of a promo
     * banner, and sends it under test_client_app.
     */
    data class DivisionScreenDisplayed(
        private val pageType: String,
        private val pageName: String,
        private val experimentVariation: String
    ): ScreenDisplayedEvent() {
        override val name: String
            get() = "Division"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName,
                "test_client_app" to experimentVariation
            )
    }

    data class DepartmentCategoryScreenDisplayed(
        private val pageType: String,
        private val pageName: String,
        private val promoBannerApp: String
    ): ScreenDisplayedEvent() {
        /**
         * This reports the same name as DivisionScreenDisplayed. The two can be told apart only by
         * their properties: this one sends promo_banner_app where the other sends test_client_app.
         */
        override val name: String
            get() = "Division"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName,
                "promo_banner_app" to promoBannerApp
            )
    }
}
