/*
 * Defines the analytics views for the product pages, each giving an event name and a property map.
 * The map is built anew every time properties is read. The details variant starts from the
 * required keys and adds each optional key only when its value is present. The reviews and zoom
 * variants report only page type and page name.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics

import com.valvirex.analytics.AnalyticsView
import com.valvirex.velmedex.framework.analytics.onValidText

sealed class PdpScreen : AnalyticsView {
    data class ProductDetailsScreenDisplayed(
            val pageType: String,
            val pageName: String,
            val marketingTag: String?,
            val colorPaletteSeasonCode: String?,
            val promoBannerApp: String,
            val productCCIdApp: String?,
            val productPageType: String?,
            val soldOutProduct: String?,
            val productSellerId: String?,
            val productSellerName: String?,
            val productDropship: String?,
            val productMvgIDApp:  List<String>?,
            val productVariantSelectedApp : List<String>?,
            val productPriceApp : List<String>?
    ) : PdpScreen() {
        override val name: String
            get() = "Product Details"

        /**
         * A null marketingTag is reported as "No flag", so this key is always present. For
         * example, a null tag gives "product_marketing_flag_app" to "No flag".
         */
        override val properties: Map<String, Any>
            get() = mutableMapOf<String, Any>(
                    "event_name_app" to name,
                    "page_type_app" to pageType,
                    "page_name_app" to pageName,
                    "promo_banner_app" to promoBannerApp,
                    "product_marketing_flag_app" to (marketingTag ?: "No flag")
            ).apply {
                // These three values are wrapped in single-element lists, and onValidText decides
                // whether the block runs at all.
                colorPaletteSeasonCode?.onValidText {
                    put("product_season_code_app", listOf(it))
                }
                productCCIdApp?.onValidText {
                    put("product_cc_id_app", listOf(it))
                }
                productPageType?.onValidText {
                    put("product_page_type_app", listOf(it))
                }
                // Unlike its neighbours, this value is stored as a plain string rather than a
                // list.
                soldOutProduct?.let {
                    put("product_Ipo_type_app", it)
                }
                // The seller and dropship values use let, so any non-null string is added,
                // including an empty one.
                productSellerId?.let {
                    put("product_seller_id_app", listOf(it))
                }
                productSellerName?.let {
                    put("product_seller_name_app", listOf(it))
                }
                productDropship?.let {
                    put("product_dropship_app", listOf(it))
                }
                // Lists are stored as given, so an empty non-null list still writes its key.
                productMvgIDApp?.let {
                    put("product_mvg_id_app", it)
                }
                productVariantSelectedApp?.let {
                    put("product_variant_selected_app", it)
                }
                productPriceApp?.let {
                    put("product_price_app", it)
                }
            }
    }

    data class ProductReviewsScreenDisplayed(
            val pageType: String,
            val pageName: String
    ) : PdpScreen() {
        override val name: String
            get() = "Product Reviews"

        /**
         * Unlike the details map, this map does not include the event name under "event_name_app".
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                    "page_type_app" to pageType,
                    "page_name_app" to pageName
            )
    }

    data class ProductZoomScreenDisplayed(
            val pageType: String,
            val pageName: String
    ) : PdpScreen() {
        override val name: String
            get() = "Product Zoom"

        override val properties: Map<String, Any>
            get() = mapOf(
                    "page_type_app" to pageType,
                    "page_name_app" to pageName
            )
    }
}
