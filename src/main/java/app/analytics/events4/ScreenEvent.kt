/*
 * Describes the screen-view payloads for the category and search product lists, each with a name
 * and a map of page details. The test variation is sent under test_client_app. Unlike AppEvent,
 * these payloads add no session id base map. Every field is always included, even when it is
 * empty.
 */
package app.analytics.events4

import app.analytics5.EventPayload

sealed class ScreenEvent : EventPayload {

    data class ProductListScreenDisplayed(
        private val pageType: String,
        private val pageName: String,
        private val promoBannerApp: String,
        private val testVariation: String,
    ) : ScreenEvent() {
        override val name = "Category"
        /**
         * The map is rebuilt on each read from the four constructor values.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "promo_banner_app" to promoBannerApp,
                "page_type_app" to pageType,
                "page_name_app" to pageName,
                "test_client_app" to testVariation,
            )
    }

    data class ProductListSearchScreenDisplayed(
        private val pageType: String,
        private val pageName: String,
        private val testVariation: String,
    ) : ScreenEvent() {
        override val name = "Search"
        override val properties: Map<String, Any>
            get() = mapOf(
                "page_type_app" to pageType,
                "page_name_app" to pageName,
                "test_client_app" to testVariation,
            )
    }

}
