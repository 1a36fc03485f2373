/*
 * Defines the closed set of analytics events the app can send. Each subtype holds the raw values
 * given at construction and supplies an event name plus a property map. The sealed parent builds
 * one shared map holding the id returned by FS.getCurrentSession(). That map is fixed when an
 * instance is created, while each subtype's properties getter builds a fresh map on every read.
 * Product Added and Product Viewed add optional keys only when their inputs are present, and every
 * data subtype overrides toString with a label that differs from its class name.
 */
package app.analytics

import app.experiments.ifNotBlank
import app.analytics5.TrackingEvent2 as TrackingEvent
import com.fullstory.FS

/**
 * Each subtype has a fixed event name and a property map. Most merge in sessionProperties. The
 * buy-box, PDP Certona, PLP grid, percentage-off and Obreza A/B events send only their own single
 * key.
 */
sealed class BaseEvent : TrackingEvent {

    // FullStory session id, merged into most events' properties
    val sessionProperties: Map<String, String> = mapOf(
        "fs_session_id_app" to FS.getCurrentSession()
    )

    /**
     * The variation is the only constructor value, so equals and hashCode compare just that
     * string. Two instances with the same variation are equal even if their sessionProperties
     * differ, because that field is outside the data class constructor.
     */
    data class AbTestBuyBoxTest1Event(
        private val experimentVariation: String
    ) : BaseEvent() {

        override val name: String = "AB Testing Buy Box - Test 1"

        override val properties: Map<String, Any> get() {
            // Builds a one-entry map on each read. For example, a variation "B" yields exactly
            // {test_client_app=B}.
            return mapOf(TEST_CLIENT_APP to experimentVariation)
        }

        // The printed label is ABTestingBuyBoxTest1 rather than the class name, so searches of
        // logs must use this label. The private variation is still printed.
        override fun toString(): String =
            "ABTestingBuyBoxTest1(experimentVariation=$experimentVariation)"

        companion object {
            /**
             * Each buy-box subtype declares its own copy of this key, so changing it here changes
             * only Test 1's payload.
             */
            private val TEST_CLIENT_APP = "test_client_app"
        }
    }

    /**
     * Same shape and key as Test 1. Only the event name and toString label differ, so the name
     * alone tells the tests apart downstream.
     */
    data class AbTestBuyBoxTest2Event(
        private val experimentVariation: String
    ) : BaseEvent() {

        override val name: String = "AB Testing Buy Box - Test 2"

        override val properties: Map<String, Any> get() {
            return mapOf(TEST_CLIENT_APP to experimentVariation)
        }

        override fun toString(): String =
            "ABTestingBuyBoxTest2(experimentVariation=$experimentVariation)"

        companion object {
            private val TEST_CLIENT_APP = "test_client_app"
        }
    }

    /**
     * Third buy-box variant with the same single-key payload. Its name string is the only
     * distinguishing value.
     */
    data class AbTestBuyBoxTest3Event(
        private val experimentVariation: String
    ) : BaseEvent() {

        override val name: String = "AB Testing Buy Box - Test 3"

        override val properties: Map<String, Any> get() {
            return mapOf(TEST_CLIENT_APP to experimentVariation)
        }

        override fun toString(): String =
            "ABTestingBuyBoxTest3(experimentVariation=$experimentVariation)"

        companion object {
            private val TEST_CLIENT_APP = "test_client_app"
        }
    }

    /**
     * Unlike the buy-box events, this merges the session map and uses the ab_test_client_app key
     * rather than test_client_app.
     */
    data class AbTestShopExperimentTrackedEvent(
        private val experience: String
    ) : BaseEvent() {

        override val name: String = "AB Testing Shop Experiment Tracked"

        override val properties: Map<String, Any> get() {
            // Because + keeps the left map's order, the result iterates as the session id entry
            // first, then ab_test_client_app=experience. The right-hand map would win on any
            // shared key.
            return sessionProperties + mapOf(TEST_CLIENT_APP to experience)
        }

        override fun toString(): String =
            "ABTestingExperimentTracked(experience=$experience)"

        companion object {
            private val TEST_CLIENT_APP = "ab_test_client_app"
        }
    }

    /**
     * Uses the same test_client_app key as the buy-box events, so only its event name separates it
     * from them.
     */
    data class AbTestPdpCertonaPriceMarketingFlagEvent(
        private val experimentVariation: String
    ) : BaseEvent() {

        override val name: String = "AB Testing - PDP Certona Price Marketing Flag"

        override val properties: Map<String, Any> get() {
            return mapOf(TEST_CLIENT_APP to experimentVariation)
        }

        override fun toString(): String =
            "ABTestingPDPCertonaPriceMarketingFlag(experimentVariation=$experimentVariation)"

        companion object {
            private val TEST_CLIENT_APP = "test_client_app"
        }
    }

    /**
     * Sends ab_test_client_app like the shop-experiment event but without the session id. The two
     * are told apart only by name.
     */
    data class AbTestPlpGridSwitchEvent(
        private val experience: String
    ) : BaseEvent() {

        override val name: String = "AB Testing - PLP Grid Switch"

        override val properties: Map<String, Any> get() {
            return mapOf(AB_TEST_CLIENT_APP to experience)
        }

        override fun toString(): String =
            "ABTestingPLPGridSwitchClick(experience=$experience)"

        companion object {
            private val AB_TEST_CLIENT_APP = "ab_test_client_app"
        }
    }

    /**
     * Single test_client_app key with no session id; its toString label is
     * ABTestingPLPPercentageOffPrice.
     */
    data class AbTestPercentageOffPriceEvent(
        private val experimentVariation: String
    ) : BaseEvent() {

        override val name: String = "AB Testing Percentage Off Price"

        override val properties: Map<String, Any> get() {
            return mapOf(TEST_CLIENT_APP to experimentVariation)
        }

        override fun toString(): String =
            "ABTestingPLPPercentageOffPrice(experimentVariation=$experimentVariation)"

        companion object {
            private val TEST_CLIENT_APP = "test_client_app"
        }
    }

    /**
     * Same single-key payload as the other test_client_app events, distinguished only by its name.
     */
    data class AbTestObrezaEvent(
        private val experimentVariation: String
    ) : BaseEvent() {

        override val name: String = "AB Testing Obreza"

        override val properties: Map<String, Any> get() {
            return mapOf(TEST_CLIENT_APP to experimentVariation)
        }

        override fun toString(): String =
            "ABTestingObreza(experimentVariation=$experimentVariation)"

        companion object {
            private val TEST_CLIENT_APP = "test_client_app"
        }
    }

    /**
     * Both ids are non-null strings passed through unchanged. An empty id is still sent, as an
     * empty value.
     */
    data class AllCategoryTopBannerClickedEvent(
        private val categoryId: String,
        private val trackingId: String
    ) : BaseEvent() {

        override val name: String = "All Category Top Banner Clicked"

        override val properties: Map<String, Any> get() {
            // Produces three entries: the session id, category_id_app and tracking_id_app. The
            // event entries sit after the session entry.
            return sessionProperties + mapOf(
                CATEGORY_ID_APP to categoryId,
                TRACKING_ID_APP to trackingId
            )
        }

        override fun toString(): String =
            "AllCategoryTopBannerClicked(categoryId=$categoryId, trackingId=$trackingId)"

        companion object {
            private val CATEGORY_ID_APP = "category_id_app"
            private val TRACKING_ID_APP = "tracking_id_app"
        }
    }

    /**
     * Carries the same two keys as the clicked variant, so viewed and clicked are separated only
     * by the event name.
     */
    data class AllCategoryTopBannerViewedEvent(
        private val categoryId: String,
        private val trackingId: String
    ) : BaseEvent() {

        override val name: String = "All Category Top Banner Viewed"

        override val properties: Map<String, Any> get() {
            return sessionProperties + mapOf(
                CATEGORY_ID_APP to categoryId,
                TRACKING_ID_APP to trackingId
            )
        }

        override fun toString(): String =
            "AllCategoryTopBannerViewed(categoryId=$categoryId, trackingId=$trackingId)"

        companion object {
            private val CATEGORY_ID_APP = "category_id_app"
            private val TRACKING_ID_APP = "tracking_id_app"
        }
    }

    /**
     * As an object, its sessionProperties is computed once, when the object is first initialized,
     * and is reused on every later send. It has no toString override, so it prints in the default
     * Any form.
     */
    object ModelToggleTappedProductEvent : BaseEvent() {

        override val name: String = "Model Toggle Tapped-Product"

        override val properties: Map<String, Any> get() {
            return sessionProperties
        }
    }

    /**
     * Most fields are lists passed through unchanged, and nothing here checks that they have equal
     * lengths. productSource, recommendationGrid and seasonCode are optional strings, and
     * productPageType is an optional list.
     */
    data class ProductAddedEvent(
        private val styleId: String,
        private val dralatix: List<String>,
        private val category: List<String>,
        private val names: List<String>,
        private val price: List<String>,
        private val productColor: List<String>,
        private val productFit: List<String>,
        private val productId: List<String>,
        private val productSize: List<String>,
        private val productSource: String?,
        private val quantity: List<String>,
        private val sku: List<String>,
        private val recommendationGrid: String?,
        private val fulfillmentTypeApp: List<String>,
        private val isBeltatoSlider : Boolean,
        private val marketingTag : String?,
        private val seasonCode: String?,
        private val productCCIdApp: List<String>,
        private val productPageType:List<String>?,
    ) : BaseEvent() {

        override val name: String = "Product Added"
      
        /**
         * Puts the required keys in first, then up to four optional ones, then places the session
         * map in front. A null marketingTag becomes "No flag", but an empty tag is sent as an
         * empty string.
         */
        override val properties: Map<String, Any> get() {
            // the second PRODUCT_ID_APP entry (productId) replaces the first (styleId)
            val map = mutableMapOf(
                PRODUCT_ID_APP to styleId,
                DRALATIX_APP to dralatix,
                CATEGORY_APP to category,
                NAME_APP to names,
                PRICE_APP to price,
                PRODUCT_COLOR_APP to productColor,
                PRODUCT_FIT_APP to productFit,
                PRODUCT_ID_APP to productId,
                PRODUCT_SIZE_APP to productSize,
                QUANTITY_APP to quantity,
                SKU_APP to sku,
                FULFILLMENT_TYPE_APP to fulfillmentTypeApp,
                BELTATO_SLIDER_APP to isBeltatoSlider,
                PRODUCT_CC_ID_APP to productCCIdApp,
                PRODUCT_MARKETING_FLAG_APP to (marketingTag ?: "No flag")
            )
            // Drops the key for null or empty values only. A string of spaces passes isNotEmpty
            // and is sent.
            if (productSource != null && productSource.isNotEmpty()) {
                map[PRODUCT_SOURCE_APP] = productSource
            }
            // Same null-or-empty rule as productSource. A blank but non-empty grid value is kept.
            if (recommendationGrid != null && recommendationGrid.isNotEmpty()) {
                map[RECOMMENDATION_GRID_APP] = recommendationGrid
            }
            // Season code follows the same null-or-empty rule. For example, "" is dropped while "
            // " is sent.
            if (seasonCode != null && seasonCode.isNotEmpty()) {
                map[PRODUCT_SEASON_CODE_APP] = seasonCode
            }
            // Only null is filtered here, so an empty list is still sent as
            // product_page_type_app=[].
            if (productPageType != null) {
                map[PRODUCT_PAGE_TYPE_APP] = productPageType
            }
            // The session map comes first in iteration order. Any product key equal to
            // fs_session_id_app would replace it.
            return sessionProperties + map
        }

        /**
         * Prints every constructor field, including styleId, even though styleId does not survive
         * into the properties map.
         */
        override fun toString(): String =
            "ProductAdded(styleId=$styleId, dralatix=$dralatix, category=$category, names=$names, price=$price" +
                ", productColor=$productColor, productFit=$productFit, productId=$productId" +
                ", productSize=$productSize, productSource=$productSource, quantity=$quantity, sku=$sku" +
                ", recommendationGrid=$recommendationGrid, fulfillmentTypeApp=$fulfillmentTypeApp" +
                ", isBeltatoSlider=$isBeltatoSlider, marketingTag=$marketingTag, seasonCode=$seasonCode" +
                ", productCCIdApp=$productCCIdApp, productPageType=$productPageType)"

        /**
         * These are const and so are inlined where used. Several values, such as product_id_app,
         * match keys that other subtypes declare separately, so a rename here does not reach them.
         */
        companion object {
            private const val DRALATIX_APP = "dralatix_app"
            private const val CATEGORY_APP = "category_app"
            private const val FULFILLMENT_TYPE_APP = "fulfillment_type_app"
            private const val BELTATO_SLIDER_APP = "beltato_slider_app"
            private const val NAME_APP = "name_app"
            private const val PRICE_APP = "price_app"
            private const val PRODUCT_COLOR_APP = "product_color_app"
            private const val PRODUCT_FIT_APP = "product_fit_app"
            private const val PRODUCT_ID_APP = "product_id_app"
            private const val PRODUCT_SIZE_APP = "product_size_app"
            private const val PRODUCT_SOURCE_APP = "product_source_app"
            private const val QUANTITY_APP = "quantity_app"
            private const val RECOMMENDATION_GRID_APP = "recommendation_grid_app"
            private const val SKU_APP = "sku_app"
            private const val PRODUCT_MARKETING_FLAG_APP = "product_marketing_flag_app"
            private const val PRODUCT_SEASON_CODE_APP = "product_season_code_app"
            private const val PRODUCT_CC_ID_APP = "product_cc_id_app"
            private const val PRODUCT_PAGE_TYPE_APP = "product_page_type_app"
        }
    }

    /**
     * Shares the name Product Details Tapped with three other subtypes. Downstream, the
     * product_details_tab_app value is what separates this from the fabric-and-care and
     * fit-and-size events.
     */
    data class ProductDescriptionDarkTabEvent(
        private val brandApp: String,
        private val productId: List<String>,
        private val screenName: String,
        private val productDetailsTabApp: String
    ) : BaseEvent() {

        override val name: String = "Product Details Tapped"

        override val properties: Map<String, Any> get() {
            // The four event keys are added after the session id. productId stays a list, so one
            // id "123" is sent as [123].
            return sessionProperties + mapOf(
                BRAND_APP to brandApp,
                PRODUCT_ID_APP to productId,
                SCREEN_APP to screenName,
                PRODUCT_DETAILS_TAB_APP to productDetailsTabApp
            )
        }

        override fun toString(): String =
            "ProductDescriptionDarkTabTappedOrSwiped(brandApp=$brandApp, productId=$productId" +
                ", screenName=$screenName, productDetailsTabApp=$productDetailsTabApp)"

        companion object {
            private val BRAND_APP = "brand_app"
            private val PRODUCT_ID_APP = "product_id_app"
            private val SCREEN_APP = "screen_app"
            private val PRODUCT_DETAILS_TAB_APP = "product_details_tab_app"
        }
    }

    /**
     * Has the same event name as the three dark-tab events but sends only the session id, so its
     * payload lacks the brand, product and tab keys. Its sessionProperties is fixed once, when the
     * object is first initialized.
     */
    object ProductDetailsTappedEvent : BaseEvent() {

        override val name: String = "Product Details Tapped"

        override val properties: Map<String, Any> get() {
            return sessionProperties
        }

    }

    /**
     * Identical in payload shape to the description and fit-and-size events. Only the
     * caller-supplied tab value and the toString label differ.
     */
    data class ProductFabricAndCareDarkTabEvent(
        private val brandApp: String,
        private val productId: List<String>,
        private val screenName: String,
        private val productDetailsTabApp: String
    ) : BaseEvent() {

        override val name: String = "Product Details Tapped"

        override val properties: Map<String, Any> get() {
            return sessionProperties + mapOf(
                BRAND_APP to brandApp,
                PRODUCT_ID_APP to productId,
                SCREEN_APP to screenName,
                PRODUCT_DETAILS_TAB_APP to productDetailsTabApp
            )
        }

        override fun toString(): String =
            "ProductFabricAndCareDarkTabTappedOrSwiped(brandApp=$brandApp, productId=$productId" +
                ", screenName=$screenName, productDetailsTabApp=$productDetailsTabApp)"

        companion object {
            private val BRAND_APP = "brand_app"
            private val PRODUCT_ID_APP = "product_id_app"
            private val SCREEN_APP = "screen_app"
            private val PRODUCT_DETAILS_TAB_APP = "product_details_tab_app"
        }
    }

    /**
     * Same four keys as the other dark-tab events. The tab string passed in decides how downstream
     * data distinguishes it.
     */
    data class ProductFitAndSizeDarkTabEvent(
        private val brandApp: String,
        private val productId: List<String>,
        private val screenName: String,
        private val productDetailsTabApp: String
    ) : BaseEvent() {

        override val name: String = "Product Details Tapped"

        override val properties: Map<String, Any> get() {
            return sessionProperties + mapOf(
                BRAND_APP to brandApp,
                PRODUCT_ID_APP to productId,
                SCREEN_APP to screenName,
                PRODUCT_DETAILS_TAB_APP to productDetailsTabApp
            )
        }

        override fun toString(): String =
            "ProductFitAndSizeDarkTabTappedOrSwiped(brandApp=$brandApp, productId=$productId" +
                ", screenName=$screenName, productDetailsTabApp=$productDetailsTabApp)"

        companion object {
            private val BRAND_APP = "brand_app"
            private val PRODUCT_ID_APP = "product_id_app"
            private val SCREEN_APP = "screen_app"
            private val PRODUCT_DETAILS_TAB_APP = "product_details_tab_app"
        }
    }

    /**
     * Sends the session id plus the product id list as given. An empty list is sent as [].
     */
    data class ProductImageExpandedEvent(
        private val productId: List<String>
    ) : BaseEvent() {

        override val name: String = "Product Image Expanded"

        override val properties: Map<String, Any> get() {
            return sessionProperties + mapOf(PRODUCT_ID_APP to productId)
        }

        override fun toString(): String =
            "ProductImageExpanded(productId=$productId)"

        companion object {
            private val PRODUCT_ID_APP = "product_id_app"
        }
    }

    /**
     * Object event with only the session id. That id is captured once, when the object is first
     * initialized.
     */
    object ProductImageSwipedEvent : BaseEvent() {

        override val name: String = "Product Image Swiped"

        override val properties: Map<String, Any> get() {
            return sessionProperties
        }
    }


    /**
     * Shares the name Product Reviews Tapped with ProductReviewsTappedEvent. This one adds
     * brand_app and screen_app, which the other lacks.
     */
    data class ProductReviewsDarkTabEvent(
        private val brandApp: String,
        private val productId: List<String>,
        private val screenName: String
    ) : BaseEvent() {

        override val name: String = "Product Reviews Tapped"

        override val properties: Map<String, Any> get() {
            return sessionProperties + mapOf(
                BRAND_APP to brandApp,
                PRODUCT_ID_APP to productId,
                SCREEN_APP to screenName
            )
        }

        override fun toString(): String =
            "ProductReviewsDarkTabTappedOrSwiped(brandApp=$brandApp, productId=$productId, screenName=$screenName)"

        companion object {
            private val BRAND_APP = "brand_app"
            private val PRODUCT_ID_APP = "product_id_app"
            private val SCREEN_APP = "screen_app"
        }
    }

    /**
     * The sort option string is sent unchanged under sort_option_app, along with the session id.
     */
    data class ProductReviewsSortedEvent(
        private val sortOption: String
    ) : BaseEvent() {

        override val name: String = "Product Reviews Sorted"

        override val properties: Map<String, Any> get() {
            return sessionProperties + mapOf(SORT_OPTION_APP to sortOption)
        }

        override fun toString(): String =
            "ProductReviewsSorted(sortOption=$sortOption)"

        companion object {
            private val SORT_OPTION_APP = "sort_option_app"
        }
    }

    /**
     * Same event name as ProductReviewsDarkTabEvent but carries only the product id list, so
     * payloads with the same name can have different key sets.
     */
    data class ProductReviewsTappedEvent(
        private val productId: List<String>
    ) : BaseEvent() {

        override val name: String = "Product Reviews Tapped"

        override val properties: Map<String, Any> get() {
            return sessionProperties + mapOf(PRODUCT_ID_APP to productId)
        }

        override fun toString(): String =
            "ProductReviewsTapped(productId=$productId)"

        companion object {
            private val PRODUCT_ID_APP = "product_id_app"
        }
    }

    /**
     * The event name is Review Details Tapped, which does not echo the class name. Dashboards must
     * search for that string.
     */
    data class ProductSeeReviewsDarkButtonClickedEvent(
        private val brandApp: String,
        private val productId: List<String>,
        private val screenName: String
    ) : BaseEvent() {

        override val name: String = "Review Details Tapped"

        override val properties: Map<String, Any> get() {
            return sessionProperties + mapOf(
                BRAND_APP to brandApp,
                PRODUCT_ID_APP to productId,
                SCREEN_APP to screenName
            )
        }

        override fun toString(): String =
            "ProductSeeReviewsDarkButtonClicked(brandApp=$brandApp, productId=$productId, screenName=$screenName)"

        companion object {
            private val BRAND_APP = "brand_app"
            private val PRODUCT_ID_APP = "product_id_app"
            private val SCREEN_APP = "screen_app"
        }
    }

    /**
     * Four event keys plus the session id. actionTypeApp is passed through without checks, so any
     * string, empty included, is sent.
     */
    data class ProductShareTappedEvent(
        private val actionTypeApp: String,
        private val brandApp: String,
        private val productId: List<String>,
        private val screenApp: String
    ) : BaseEvent() {

        override val name: String = "Product Share Tapped"

        override val properties: Map<String, Any> get() {
            return sessionProperties + mapOf(
                ACTION_TYPE_APP to actionTypeApp,
                BRAND_APP to brandApp,
                PRODUCT_ID_APP to productId,
                SCREEN_APP to screenApp
            )
        }

        override fun toString(): String =
            "ProductShareTapped(actionTypeApp=$actionTypeApp, brandApp=$brandApp, productId=$productId" +
                ", screenApp=$screenApp)"

        companion object {
            private val ACTION_TYPE_APP = "action_type_app"
            private val BRAND_APP = "brand_app"
            private val PRODUCT_ID_APP = "product_id_app"
            private val SCREEN_APP = "screen_app"
        }
    }

    /**
     * Session-only object event. Its map is built once, when the object is first initialized, and
     * returned on every read.
     */
    object ProductSizeGuideTappedEvent : BaseEvent() {

        override val name: String = "Product Size Guide Tapped"

        override val properties: Map<String, Any> get() {
            return sessionProperties
        }
    }

    /**
     * Most optional fields default to null. productSource, marketingTag and seasonCode have no
     * default, so callers must pass them explicitly, even as null.
     */
    data class ProductViewedEvent(
        private val names: List<String>,
        private val styleId: List<String>,
        private val productSource: String?,
        private val recommendationGrid: String? = null,
        private val webHierarchy: String? = null,
        private val searchText: String? = null,
        private val screenApp: String? = null,
        private val navConversionApp: String? = null,
        private val internalSearch: String? = null,
        private val productStyle: String? = null,
        private val isBeltatoSlider: Boolean = false,
        private val marketingTag: String?,
        private val seasonCode: String?,
        private val productCCIdApp: String? = null,
        private val productDetailPageType: List<String>? = null,
        private val soldOutProduct: String? = null
    ) : BaseEvent() {

        override val name: String = "Product Viewed"

        override val properties: Map<String, Any> get() {
            // Seeds the keys that are always sent. event_name_app repeats this event's own name,
            // "Product Viewed", inside the payload. The value type is Any because the values mix
            // lists, strings and a Boolean.
            val map = mutableMapOf(
                "name_app" to names,
                "product_id_app" to styleId,
                "event_name_app" to name,
                BELTATO_SLIDER_APP to isBeltatoSlider,
                PRODUCT_MARKETING_FLAG_APP to (marketingTag ?: "No flag")
            )
            // Only null is filtered. An empty productSource is sent here, whereas ProductAdded
            // drops it.
            if (productSource != null) {
                map["product_source_app"] = productSource
            }
            // With a null productStyle the let block never runs. Otherwise the value is handed to
            // ifNotBlank, whose block writes style_color_app.
            productStyle?.let {
                productStyle.ifNotBlank {
                    map[STYLE_COLOR_APP] = it
                }
            }
            productCCIdApp?.let {
                productCCIdApp.ifNotBlank {
                    // The id is wrapped in a one-element list, so "A1" is sent as [A1], the same
                    // list shape ProductAdded sends under product_cc_id_app.
                    map[PRODUCT_CC_ID_APP] = listOf(it)
                }
            }
            if (recommendationGrid != null) {
                recommendationGrid.ifNotBlank {
                    map["recommendation_grid_app"] = it
                }
            }
            if (webHierarchy != null) {
                webHierarchy.ifNotBlank {
                    map["web_hierarchy_app"] = it
                }
            }
            // Writes internal_search_keyword_app, the same key that internalSearch writes further
            // down.
            if (searchText != null) {
                searchText.ifNotBlank {
                    map["internal_search_keyword_app"] = it
                }
            }
            if (screenApp != null) {
                screenApp.ifNotBlank {
                    map["screen_app"] = it
                }
            }
            if (navConversionApp != null) {
                navConversionApp.ifNotBlank {
                    map["navigation_conversion_app"] = it
                }
            }
            // Runs after the searchText step, so when both blocks write
            // internal_search_keyword_app, internalSearch's value is the one that remains.
            if (internalSearch != null) {
                internalSearch.ifNotBlank {
                    map["internal_search_keyword_app"] = it
                }
            }
            // The season code goes through the same null check and ifNotBlank guard as the other
            // optional strings above.
            if (seasonCode != null) {
                seasonCode.ifNotBlank {
                    map[PRODUCT_SEASON_CODE_APP] = it
                }
            }

            // Only null is filtered, so an empty page-type list is still sent.
            if (productDetailPageType != null) {
                map[PRODUCT_PAGE_TYPE_APP] = productDetailPageType
            }

            // The key is spelled with an uppercase I. Map keys are case-sensitive, so consumers
            // must match product_Ipo_type_app exactly.
            if (soldOutProduct != null) {
                map.put(PRODUCT_IPO_TYPE_APP, soldOutProduct)
            }
            // The session map is merged in front. Keys added above follow it and override it on
            // any shared name.
            return sessionProperties + map
        }

        /**
         * Prints all sixteen constructor fields, including those that were filtered out of
         * properties, so the log can show values that were not sent.
         */
        override fun toString(): String =
            "ProductViewed(names=$names, styleId=$styleId, productSource=$productSource" +
                ", recommendationGrid=$recommendationGrid, webHierarchy=$webHierarchy, searchText=$searchText" +
                ", screenApp=$screenApp, navConversionApp=$navConversionApp, internalSearch=$internalSearch" +
                ", productStyle=$productStyle, isBeltatoSlider=$isBeltatoSlider, marketingTag=$marketingTag" +
                ", seasonCode=$seasonCode, productCCIdApp=$productCCIdApp" +
                ", productDetailPageType=$productDetailPageType, soldOutProduct=$soldOutProduct)"

        /**
         * These are plain vals rather than const. Several duplicate ProductAdded's keys by value,
         * so the two companions must be kept in step by hand.
         */
        companion object {
            private val BELTATO_SLIDER_APP = "beltato_slider_app"
            private val STYLE_COLOR_APP = "style_color_app"
            private val PRODUCT_MARKETING_FLAG_APP = "product_marketing_flag_app"
            private val PRODUCT_SEASON_CODE_APP = "product_season_code_app"
            private val PRODUCT_CC_ID_APP = "product_cc_id_app"
            private val PRODUCT_PAGE_TYPE_APP = "product_page_type_app"
            private val PRODUCT_IPO_TYPE_APP = "product_Ipo_type_app"
        }
    }

    /**
     * Category and tracking ids are sent unchanged alongside the session id. This is the clicked
     * counterpart of the viewed event below.
     */
    data class SingleCategoryFullWidthBannerClickedEvent(
        private val categoryId: String,
        private val trackingId: String
    ) : BaseEvent() {

        override val name: String = "Single Category Full Width Banner Clicked"

        override val properties: Map<String, Any> get() {
            return sessionProperties + mapOf(
                CATEGORY_ID_APP to categoryId,
                TRACKING_ID_APP to trackingId
            )
        }

        override fun toString(): String =
            "SingleCategoryFullWidthBannerClicked(categoryId=$categoryId, trackingId=$trackingId)"

        companion object {
            private val CATEGORY_ID_APP = "category_id_app"
            private val TRACKING_ID_APP = "tracking_id_app"
        }
    }

    /**
     * Same two keys as the full-width clicked event; only the event name marks it as a view.
     */
    data class SingleCategoryFullWidthBannerViewedEvent(
        private val categoryId: String,
        private val trackingId: String
    ) : BaseEvent() {

        override val name: String = "Single Category Full Width Banner Viewed"

        override val properties: Map<String, Any> get() {
            return sessionProperties + mapOf(
                CATEGORY_ID_APP to categoryId,
                TRACKING_ID_APP to trackingId
            )
        }

        override fun toString(): String =
            "SingleCategoryFullWidthBannerViewed(categoryId=$categoryId, trackingId=$trackingId)"

        companion object {
            private val CATEGORY_ID_APP = "category_id_app"
            private val TRACKING_ID_APP = "tracking_id_app"
        }
    }


    /**
     * Single-width banner click. Its payload matches every other banner event, so the name is the
     * only distinguishing field.
     */
    data class SingleCategorySingleWidthBannerClickedEvent(
        private val categoryId: String,
        private val trackingId: String
    ) : BaseEvent() {

        override val name: String = "Single Category Single Width Banner Clicked"

        override val properties: Map<String, Any> get() {
            return sessionProperties + mapOf(
                CATEGORY_ID_APP to categoryId,
                TRACKING_ID_APP to trackingId
            )
        }

        override fun toString(): String =
            "SingleCategorySingleWidthBannerClicked(categoryId=$categoryId, trackingId=$trackingId)"

        companion object {
            private val CATEGORY_ID_APP = "category_id_app"
            private val TRACKING_ID_APP = "tracking_id_app"
        }
    }

    /**
     * The viewed variant of the single-width banner, with keys identical to its clicked
     * counterpart.
     */
    data class SingleCategorySingleWidthBannerViewedEvent(
        private val categoryId: String,
        private val trackingId: String
    ) : BaseEvent() {

        override val name: String = "Single Category Single Width Banner Viewed"

        override val properties: Map<String, Any> get() {
            return sessionProperties + mapOf(
                CATEGORY_ID_APP to categoryId,
                TRACKING_ID_APP to trackingId
            )
        }

        override fun toString(): String =
            "SingleCategorySingleWidthBannerViewed(categoryId=$categoryId, trackingId=$trackingId)"

        companion object {
            private val CATEGORY_ID_APP = "category_id_app"
            private val TRACKING_ID_APP = "tracking_id_app"
        }
    }

    /**
     * Top-banner click with the same category and tracking keys as the All Category top banner
     * events.
     */
    data class SingleCategoryTopBannerClickedEvent(
        private val categoryId: String,
        private val trackingId: String
    ) : BaseEvent() {

        override val name: String = "Single Category Top Banner Clicked"

        override val properties: Map<String, Any> get() {
            return sessionProperties + mapOf(
                CATEGORY_ID_APP to categoryId,
                TRACKING_ID_APP to trackingId
            )
        }

        override fun toString(): String =
            "SingleCategoryTopBannerClicked(categoryId=$categoryId, trackingId=$trackingId)"

        companion object {
            private val CATEGORY_ID_APP = "category_id_app"
            private val TRACKING_ID_APP = "tracking_id_app"
        }
    }

    /**
     * Top-banner view. As with every banner subtype, each properties read builds a new map, while
     * the session entry stays the one captured at construction.
     */
    data class SingleCategoryTopBannerViewedEvent(
        private val categoryId: String,
        private val trackingId: String
    ) : BaseEvent() {

        override val name: String = "Single Category Top Banner Viewed"

        override val properties: Map<String, Any> get() {
            return sessionProperties + mapOf(
                CATEGORY_ID_APP to categoryId,
                TRACKING_ID_APP to trackingId
            )
        }

        override fun toString(): String =
            "SingleCategoryTopBannerViewed(categoryId=$categoryId, trackingId=$trackingId)"

        companion object {
            private val CATEGORY_ID_APP = "category_id_app"
            private val TRACKING_ID_APP = "tracking_id_app"
        }
    }
}
