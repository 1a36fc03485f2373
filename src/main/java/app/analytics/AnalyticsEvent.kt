/*
 * Defines analytics events as a sealed hierarchy of EventPayload implementations. Each event has a
 * fixed event name and a property map. The maps are rebuilt by getters on every read, so they
 * always reflect the constructor values.
 */
package app.analytics

import app.analytics5.EventPayload
import app.experiments.ifNotBlank

sealed class AnalyticsEvent : EventPayload {

    data class ProductReviewsScreenDisplayed(
        private val pageType: String,
        private val pageName: String
    ) : AnalyticsEvent() {

        override val name = "Product Reviews"
        /**
         * The reviews and zoom events report only page type and page name.
         */
        override val properties: Map<String, Any> get() = mapOf(
            "page_type_app" to pageType,
            "page_name_app" to pageName
        )
    }

    data class ProductZoomScreenDisplayed(
        private val pageType: String,
        private val pageName: String
    ) : AnalyticsEvent() {

        override val name = "Product Zoom"
        override val properties: Map<String, Any> get() = mapOf(
            "page_type_app" to pageType,
            "page_name_app" to pageName
        )
    }

    data class ProductDetailsScreenDisplayed(
        private val pageType: String,
        private val pageName: String,
        private val marketingTag: String?,
        private val colorPaletteSeasonCode: String?,
        private val promoBannerApp: String,
        private val productCCIdApp: String?,
        private val productPageType: String?,
        private val soldOutProduct: String?
    ) : AnalyticsEvent() {

        override val name = "Product Details"
        override val properties: Map<String, Any> get() {
            // mutableMapOf infers String values here, and the cast widens the value type so the
            // list values added below can be stored; a null marketingTag is reported as "No flag".
            val analyticsProperties = mutableMapOf(
                "event_name_app" to this.name,
                "page_type_app" to pageType,
                "page_name_app" to pageName,
                "promo_banner_app" to promoBannerApp,
                "product_marketing_flag_app" to (marketingTag ?: "No flag")
            ) as MutableMap<String, Any>

            // These optional keys are added only after the ifNotBlank check, so a missing value
            // leaves the key out rather than sending null. The cc id and page type go out as
            // one-element lists, e.g. "123" becomes ["123"].
            colorPaletteSeasonCode?.ifNotBlank { analyticsProperties["product_season_code_app"] = it }
            productCCIdApp?.ifNotBlank { analyticsProperties["product_cc_id_app"] = listOf(it) }
            productPageType?.ifNotBlank { analyticsProperties["product_page_type_app"] = listOf(it) }
            // Unlike the fields above, a blank sold-out value is still sent; only null skips the
            // key.
            soldOutProduct?.let { analyticsProperties["product_Ipo_type_app"] = it }

            return analyticsProperties
        }
    }
}
