/*
 * Defines the product detail page's analytics events as a sealed hierarchy of AnalyticsEvent,
 * where each subclass supplies a fixed event name and builds its properties map each time it is
 * read. Every subclass inherits commonEventProperties, a one-entry map holding the FullStory
 * session id read when that instance is constructed. Most property getters return that map joined
 * with their own keys using map plus, where the right-hand map wins if both share a key.
 * ProductViewed and ProductAdded start from a mutable map of required keys and then add optional
 * keys only when the input is non-null, non-empty or accepted by onValidText, so missing data
 * leaves a key out instead of storing null. Several AB testing events skip the common map and send
 * only their variation string.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics

import com.fullstory.FS
import com.valvirex.analytics.AnalyticsEvent
import com.valvirex.velmedex.framework.analytics.onValidText
import java.math.BigDecimal

/**
 * Because the hierarchy is sealed, a when over PdpEvent in the same module can be exhaustive, and
 * any new event must be declared here. Each subclass fixes the event name that the analytics
 * consumer will see.
 */
sealed class PdpEvent : AnalyticsEvent {

    /**
     * Evaluated once per instance during construction. Data class events therefore capture the
     * session current at the time they are created. Each object below reads it once, when the
     * object is first initialized, and then reuses that value for every later send.
     */
    val commonEventProperties: Map<String, String> = mapOf(
        "fs_session_id_app" to FS.getCurrentSession()
    )

    /**
     * Holds a product detail page view. The names, styleId and category lists are always sent.
     * Every nullable argument only adds its key when present, and most of them also have to pass
     * onValidText.
     */
    data class ProductViewed(
        val names: List<String>,
        val styleId: List<String>,
        val category: List<String>,
        val productSource: String?,
        val recommendationGrid: String? = null,
        val webHierarchy: String? = null,
        val searchText: String? = null,
        val screenApp: String? = null,
        val navConversionApp: String? = null,
        val internalSearch: String? = null,
        val productStyle: String? = null,
        val isBeltatoSlider: Boolean = false,
        val marketingTag: String?,
        val seasonCode: String?,
        val productCCIdApp: String? = null,
        val productDetailPageType: List<String>? = null,
        val soldOutProduct: String? = null,
        val productMvgIDApp: List<String>?,
        val productVariantSelectedApp: List<String>?,
        val productPriceApp: List<String>?,
    ) : PdpEvent() {
        override val name: String
            get() = "Product Viewed"

        // Rebuilt on each read, so repeated reads always give a fresh map from the same
        // constructor values. Insertion order follows the statements below. A later write to the
        // same key replaces the earlier value.
        override val properties: Map<String, Any>
            get() {
                // These six keys are always present. A null marketingTag is sent as the literal
                // "No flag", so this key never disappears from the event.
                val productViewedEvent = mutableMapOf<String, Any>(
                    "name_app" to names,
                    "product_id_app" to styleId,
                    "category_app" to category,
                    "event_name_app" to "Product Viewed",
                    "beltato_slider_app" to isBeltatoSlider,
                    "product_marketing_flag_app" to (marketingTag ?: "No flag")
                )

                // productSource uses let, not onValidText, so any non-null value is stored
                // unchecked, including an empty string.
                productSource?.let { productViewedEvent["product_source_app"] = it }
                // Values that onValidText rejects leave the key out entirely. The same pattern
                // repeats for the other optional string fields below.
                productStyle?.onValidText { productViewedEvent["style_color_app"] = it }
                // The CC id arrives as a single string but is sent as a one-element list, which
                // keeps it in the same list shape as product_cc_id_app in ProductAdded.
                productCCIdApp?.onValidText { productViewedEvent["product_cc_id_app"] = listOf(it) }
                recommendationGrid?.onValidText { productViewedEvent["recommendation_grid_app"] = it }
                webHierarchy?.onValidText { productViewedEvent["web_hierarchy_app"] = it }
                // searchText writes internal_search_keyword_app here, and internalSearch writes
                // the same key further down. When both pass onValidText, internalSearch's value is
                // the one that remains.
                searchText?.onValidText { productViewedEvent["internal_search_keyword_app"] = it }
                screenApp?.onValidText { productViewedEvent["screen_app"] = it }
                // The raw value is stored whole and then split into up to four extra keys. These
                // extra keys are only produced when the whole value first passes onValidText.
                navConversionApp?.onValidText { navConversionValue ->
                    productViewedEvent["navigation_conversion_app"] = navConversionValue
                    // Up to four ":"-separated parts: type, division, header, category; missing parts are null
                    val navConversionValueList = navConversionValue.split(":")
                    // For example, "Menu:Women:Tops" gives ["Menu","Women","Tops",null], so no
                    // category key is written. In "a:b:c:d:e" the fifth part is dropped. In "a::c"
                    // the empty second part is sent to onValidText like any other part.
                    List(4) { index -> navConversionValueList.getOrNull(index) }.let {
                        val navConversionType = it[0]
                        val navConversionDivision = it[1]
                        val navConversionHeader = it[2]
                        val navConversionCategory = it[3]
                        // Each part is checked on its own, so a valid header can still be sent
                        // when the division before it was rejected.
                        navConversionType?.onValidText { value -> productViewedEvent["conversion_navigation_type_app"] = value }
                        navConversionDivision?.onValidText { value -> productViewedEvent["conversion_navigation_division_app"] = value }
                        navConversionHeader?.onValidText { value -> productViewedEvent["conversion_navigation_header_app"] = value }
                        navConversionCategory?.onValidText { value -> productViewedEvent["conversion_navigation_category_app"] = value }
                    }
                }
                // Runs after the searchText step and therefore overrides its value for the shared
                // keyword key.
                internalSearch?.onValidText { productViewedEvent["internal_search_keyword_app"] = it }
                // The season code is wrapped in a one-element list, the same way ProductAdded
                // sends product_season_code_app.
                seasonCode?.onValidText { productViewedEvent["product_season_code_app"] = listOf(it) }
                // The whole list is sent as given, even when it is empty. Only a null list leaves
                // the key out.
                productDetailPageType?.let {  productViewedEvent["product_page_type_app"] =
                    productDetailPageType
                }
                // soldOutProduct is stored under product_Ipo_type_app with no text check, so an
                // empty string is still sent.
                soldOutProduct?.let { productViewedEvent["product_Ipo_type_app"] = it }
                productMvgIDApp?.let { productViewedEvent["product_mvg_id_app"] = it }
                productVariantSelectedApp?.let { productViewedEvent["product_variant_selected_app"] = it }
                productPriceApp?.let { productViewedEvent["product_price_app"] = it }

                // The common map is the left operand, so if an event key ever matched
                // fs_session_id_app, the event's value would replace the session id.
                return commonEventProperties + productViewedEvent
            }
    }

    /**
     * The event name says "Featured" while the class name says "Feature". Searches for the name in
     * analytics data must use the string below.
     */
    data class FeatureContentTapped(val trackingId: String): PdpEvent() {
        override val name: String
           get() = "Featured Content Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "tracking_id_app" to trackingId,
            )

    }

    /**
     * Because this is an object, its properties map always carries the session id captured at
     * first initialization. The same holds for the other objects below.
     */
    object ModelToggleTapped : PdpEvent() {
        override val name: String
            get() = "Model Toggle Tapped-Product"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    object ProductDetailsTapped : PdpEvent() {
        override val name: String
            get() = "Product Details Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    object ProductImageSwiped : PdpEvent() {
        override val name: String
            get() = "Product Image Swiped"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    object ProductSizeGuideTapped : PdpEvent() {
        override val name: String
            get() = "Product Size Guide Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    /**
     * Sends the product id list as given, with the session id added.
     */
    data class ProductImageExpanded(val productId: List<String>): PdpEvent() {
        override val name: String
            get() = "Product Image Expanded"
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf("product_id_app" to productId)
    }

    data class ProductReviewsTapped(val productId: List<String>): PdpEvent() {
        override val name: String
            get() = "Product Reviews Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "product_id_app" to productId,
            )
    }

    /**
     * Holds an add-to-bag action. Most list arguments are sent unchanged, while a few scalar
     * fields are checked before they are added. navHierarchyAnalyticsApp, skuAppString and
     * isBagEmpty are always sent.
     */
    data class ProductAdded(
        val styleId: String,
        val dralatix: List<String>,
        val category: List<String>,
        val names: List<String>,
        val price: List<String>,
        val productAddedPrice: BigDecimal,
        val productDropship: List<String>,
        val productSellerName: List<String>,
        val productSellerId: List<String>,
        val productColor: List<String>,
        val productFit: List<String>,
        val productId: List<String>,
        val productSize: List<String>,
        val productSource: String?,
        val quantity: List<String>,
        val sku: List<String>,
        val skuAppString: String,
        val recommendationGrid: String?,
        val fulfillmentTypeApp: List<String>,
        val isBeltatoSlider: Boolean = false,
        val marketingTag: String?,
        val seasonCode: String?,
        val productCCIdApp: List<String>,
        val productPageType: List<String>?,
        val productMvgIDApp: String?,
        val productVariantSelectedApp: List<String>,
        val productPriceApp: List<String>?,
        val navHierarchyAnalyticsApp: String,
        val styleColorApp: String?,
        val isBagEmpty: String
    ): PdpEvent() {
        /**
         * Fixed event name for this action.
         */
        override val name: String
            get() = "Product Added"

        override val properties: Map<String, Any>
            get() {

                // quantity strings are converted with toInt() on every read, so a value such as
                // "2" is sent as the integer 2. A non-numeric or out-of-range string makes this
                // getter throw NumberFormatException. screen_app is always the fixed "Product
                // Details". A null marketingTag is sent as "No flag".
                val productAddedEvent = mutableMapOf<String, Any>(
                    "product_id_app" to listOf(styleId),
                    "dralatix_app" to dralatix,
                    "category_app" to category,
                    "name_app" to names,
                    "price_app" to price,
                    "product_dropship_app" to productDropship,
                    "product_seller_name_app" to productSellerName,
                    "product_seller_id_app" to productSellerId,
                    "product_color_app" to productColor,
                    "product_fit_app" to productFit,
                    "product_id_app" to productId,
                    "product_size_app" to productSize,
                    "quantity_app" to quantity.map { it.toInt() },
                    "sku_app" to sku,
                    "sku_app_string" to skuAppString,
                    "fulfillment_type_app" to fulfillmentTypeApp,
                    "beltato_slider_app" to isBeltatoSlider,
                    "product_cc_id_app" to productCCIdApp,
                    "navigation_hierarchy_app" to navHierarchyAnalyticsApp,
                    "product_marketing_flag_app" to (marketingTag ?: "No flag"),
                    "screen_app" to "Product Details",
                    "is_bag_empty" to isBagEmpty
                )
                // The single BigDecimal price is only attached when the price list has zero or one
                // entry. For example, ["19.99"] includes it, while ["19.99","24.99"] leaves it
                // out.
                if (price.size <= 1) {
                    productAddedEvent["product_added_price"] = productAddedPrice
                }
                // These three checks use isNullOrEmpty instead of onValidText, so any non-empty
                // string passes. For example, a blank "  " is still sent.
                if (!productSource.isNullOrEmpty()) { productAddedEvent["product_source_app"] = productSource }
                if (!recommendationGrid.isNullOrEmpty()) { productAddedEvent["recommendation_grid_app"] = recommendationGrid }
                // The season code is wrapped in a one-element list, matching how ProductViewed
                // sends it.
                if (!seasonCode.isNullOrEmpty()) { productAddedEvent["product_season_code_app"] = listOf(seasonCode) }
                // style_color_app only appears when onValidText accepts the value, which is the
                // same check ProductViewed uses for productStyle.
                styleColorApp?.onValidText { productAddedEvent["style_color_app"] = it }
                // Nullable inputs are sent as given when non-null, with no emptiness check.
                productPageType?.let { productAddedEvent["product_page_type_app"] = it }
                productMvgIDApp?.let { productAddedEvent["product_mvg_id_app"] = it }
                productVariantSelectedApp?.let { productAddedEvent["product_variant_selected_app"] = it }
                productPriceApp?.let { productAddedEvent["product_price_app"] = it }

                // The common session key is merged in last, on the left side, so the event keys
                // take precedence.
                return commonEventProperties + productAddedEvent
            }
    }

    /**
     * All four values are required and always sent, together with the session id.
     */
    data class ProductShareTapped(
        val actionTypeApp: String,
        val brandApp: String,
        val productId: List<String>,
        val screenApp: String
    ): PdpEvent() {
        override val name: String
            get() = "Product Share Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "action_type_app" to actionTypeApp,
                "brand_app" to brandApp,
                "product_id_app" to productId,
                "screen_app" to screenApp
            )
    }

    // Dark Product Details
    data class ProductDescriptionDarkTabTappedOrSwiped(
        val brandApp: String,
        val productId: List<String>,
        val screenName: String,
        val productDetailsTabApp: String
    ) : PdpEvent() {
        /**
         * The three dark tab events and the ProductDetailsTapped object all send this same name.
         * Only productDetailsTabApp and the other properties tell these events apart downstream.
         */
        override val name: String
            get() = "Product Details Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "brand_app" to brandApp,
                "product_id_app" to productId,
                "screen_app" to screenName,
                "product_details_tab_app" to productDetailsTabApp)
    }

    /**
     * Shares the name and property keys of the description tab event. The tab is identified only
     * by the productDetailsTabApp value that the caller passes in.
     */
    data class ProductFitAndSizeDarkTabTappedOrSwiped(
        val brandApp: String,
        val productId: List<String>,
        val screenName: String,
        val productDetailsTabApp: String
    ) : PdpEvent() {
        override val name: String
            get() = "Product Details Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "brand_app" to brandApp,
                "product_id_app" to productId,
                "screen_app" to screenName,
                "product_details_tab_app" to productDetailsTabApp)
    }

    /**
     * Builds the same properties map as the other dark tab events, so changes to the keys should
     * be made in all three places.
     */
    data class ProductFabricAndCareDarkTabTappedOrSwiped(
        val brandApp: String,
        val productId: List<String>,
        val screenName: String,
        val productDetailsTabApp: String
    ) : PdpEvent() {
        override val name: String
            get() = "Product Details Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "brand_app" to brandApp,
                "product_id_app" to productId,
                "screen_app" to screenName,
                "product_details_tab_app" to productDetailsTabApp)
    }


    /**
     * Uses the same name as ProductReviewsTapped but sends brand and screen instead of only the
     * product id.
     */
    data class ProductReviewsDarkTabTappedOrSwiped(
        val brandApp: String,
        val productId: List<String>,
        val screenName: String
    ) : PdpEvent() {
        override val name: String
            get() = "Product Reviews Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "brand_app" to brandApp,
                "product_id_app" to productId,
                "screen_app" to screenName)
    }

    /**
     * Sends the chosen sort option as given, with the session id added.
     */
    data class ProductReviewsSorted(val sortOption: String): PdpEvent() {
        override val name: String
            get() = "Product Reviews Sorted"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "sort_option_app" to sortOption
            )
    }

    data class ProductSeeReviewsDarkButtonClicked(
        val brandApp: String,
        val productId: List<String>,
        val screenName: String
    ) : PdpEvent() {
        /**
         * The event name differs from the class name. Any matching in analytics data must use this
         * string.
         */
        override val name: String
            get() = "Review Details Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "brand_app" to brandApp,
                "product_id_app" to productId,
                "screen_app" to screenName)
    }
    //AB Tracking Events
    data class ABTestingExperimentTracked (val experience: String) : PdpEvent() {
        override val name: String
            get() = "AB Testing Shop Experiment Tracked"

        /**
         * This is the only AB testing event that includes the session id. It uses the
         * ab_test_client_app key.
         */
        override val properties: Map<String, Any>
        get() = commonEventProperties + mapOf(
            "ab_test_client_app" to experience
        )
    }

    data class ABTestingObreza (val experimentVariation: String) : PdpEvent() {
        override val name: String
            get() = "AB Testing Obreza"

        /**
         * Unlike most events in this class, the map has no commonEventProperties, so no session id
         * is sent. The variation is stored under test_client_app, not ab_test_client_app.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "test_client_app" to experimentVariation
            )
    }

    /**
     * Follows the same pattern as ABTestingObreza: a single test_client_app key and no session id.
     */
    data class ABTestingColorSwatches (val experimentVariation: String) : PdpEvent() {
        override val name: String
            get() = "AB Testing - Color Swatches"

        override val properties: Map<String, Any>
            get() = mapOf(
                "test_client_app" to experimentVariation
            )
    }

    /**
     * Sends only the variation under test_client_app, without the session id.
     */
    data class ABTestingPLPPercentageOffPrice (val experimentVariation: String) : PdpEvent() {
        override val name: String
            get() = "AB Testing Percentage Off Price"

        override val properties: Map<String, Any>
            get() = mapOf(
                "test_client_app" to experimentVariation
            )
    }

    /**
     * Uses the ab_test_client_app key like ABTestingExperimentTracked, but leaves out the session
     * id.
     */
    data class ABTestingPLPGridSwitchClick (val experience: String) : PdpEvent() {
        override val name: String
            get() = "AB Testing - PLP Grid Switch"

        override val properties: Map<String, Any>
            get() = mapOf(
                "ab_test_client_app" to experience
            )
    }

    /**
     * Sends only the variation under test_client_app, without the session id.
     */
    data class ABTestingPDPCertonaPriceMarketingFlag (val experimentVariation: String) : PdpEvent() {
        override val name: String
            get() = "AB Testing - PDP Certona Price Marketing Flag"

        override val properties: Map<String, Any>
            get() = mapOf(
                "test_client_app" to experimentVariation
            )
    }

    /**
     * The three buy box tests differ only in their event names. Each sends a single
     * test_client_app key.
     */
    data class ABTestingBuyBoxTest1 (val experimentVariation: String) : PdpEvent() {
        override val name: String
            get() = "AB Testing Buy Box - Test 1"

        override val properties: Map<String, Any>
            get() = mapOf(
                "test_client_app" to experimentVariation
            )
    }

    data class ABTestingBuyBoxTest2 (val experimentVariation: String) : PdpEvent() {
        override val name: String
            get() = "AB Testing Buy Box - Test 2"

        override val properties: Map<String, Any>
            get() = mapOf(
                "test_client_app" to experimentVariation)
    }

    data class ABTestingBuyBoxTest3 (val experimentVariation: String) : PdpEvent() {
        override val name: String
            get() = "AB Testing Buy Box - Test 3"

        override val properties: Map<String, Any>
            get() = mapOf("test_client_app" to experimentVariation)
    }

    /**
     * The banner events below all send category_id_app and tracking_id_app together with the
     * session id. The event name is the only thing that separates view from click and single, full
     * or top placement.
     */
    data class SingleCategorySingleWidthBannerViewed(val categoryId: String, val trackingId: String): PdpEvent() {
        override val name: String
            get() = "Single Category Single Width Banner Viewed"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "category_id_app" to categoryId,
                "tracking_id_app" to trackingId
            )

    }

    data class SingleCategorySingleWidthBannerClicked(val categoryId: String, val trackingId: String): PdpEvent() {
        override val name: String
            get() = "Single Category Single Width Banner Clicked"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "category_id_app" to categoryId,
                "tracking_id_app" to trackingId
            )
    }
    data class SingleCategoryFullWidthBannerViewed(val categoryId: String, val trackingId: String): PdpEvent() {
        override val name: String
            get() = "Single Category Full Width Banner Viewed"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "category_id_app" to categoryId,
                "tracking_id_app" to trackingId
            )

    }

    data class SingleCategoryFullWidthBannerClicked(val categoryId: String, val trackingId: String): PdpEvent() {
        override val name: String
            get() = "Single Category Full Width Banner Clicked"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "category_id_app" to categoryId,
                "tracking_id_app" to trackingId
            )
    }
    data class SingleCategoryTopBannerViewed(val categoryId: String, val trackingId: String): PdpEvent() {
        override val name: String
            get() = "Single Category Top Banner Viewed"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "category_id_app" to categoryId,
                "tracking_id_app" to trackingId
            )
    }

    data class SingleCategoryTopBannerClicked(val categoryId: String, val trackingId: String): PdpEvent() {
        override val name: String
            get() = "Single Category Top Banner Clicked"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "category_id_app" to categoryId,
                "tracking_id_app" to trackingId
            )
    }
    /**
     * Sends the same keys as the single category banners. Only the name marks it as the all
     * category top banner.
     */
    data class AllCategoryTopBannerViewed(val categoryId: String, val trackingId: String) : PdpEvent() {
        override val name: String
            get() = "All Category Top Banner Viewed"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "category_id_app" to categoryId,
                "tracking_id_app" to trackingId
            )
    }

    data class AllCategoryTopBannerClicked(val categoryId: String, val trackingId: String) : PdpEvent() {
        override val name: String
            get() = "All Category Top Banner Clicked"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "category_id_app" to categoryId,
                "tracking_id_app" to trackingId
            )
    }

}
/*
 * Holds file-private constants: a colon separator and a single-count value.
 */

private const val COLON = ":"
private const val SINGLE_VALUE = 1
