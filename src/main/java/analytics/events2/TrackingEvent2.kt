/*
 * Defines the closed set of analytics events the app reports, each pairing a fixed event name with
 * a map of string keys to values. Every subtype extends the sealed base, which stores the value of
 * FS.getCurrentSession() in a shared map; most events add that map in front of their own fields,
 * so their own keys would win on a clash. Events without fields are singleton objects, and events
 * with fields are data classes whose properties getter builds a new map on every read. A few
 * events add optional keys only when a value is present, and the deep-link event copies each query
 * parameter of a Uri into its map.
 */
package analytics.events2

import android.net.Uri
import app.analytics5.TrackingEvent2 as AnalyticsEvent
import com.fullstory.FS

/**
 * Being sealed, every event type is declared in this file, so a when over TrackingEvent2 can cover
 * all cases without an else branch.
 */
sealed class TrackingEvent2 : AnalyticsEvent {

    /**
     * Evaluated once, when each instance is constructed, not on each read of properties. The
     * object events are built on first use and then keep that session value for as long as the
     * process lives; the data class events read it again each time a new instance is created.
     */
    val baseProperties: Map<String, String> = mapOf(
        "fs_session_id_app" to FS.getCurrentSession()
    )

    data class CategorySelected(
        private val categoryName: String,
        private val webHierarchy: String,
        private val navigationTrafficApp: String
    ) : TrackingEvent2() {
        override val name: String
            get() = "Category Selected"

        // The plus operator copies both maps into a new one, and entries on the right replace
        // equal keys on the left, so an event key equal to fs_session_id_app would override the
        // session value.
        override val properties: Map<String, Any>
            get() = baseProperties + mapOf(
                "category_name_app" to categoryName,
                "web_hierarchy_app" to webHierarchy,
                KINESIS_NAVIGATION_TRAFFIC to navigationTrafficApp
            )
    }

    /**
     * The private var fields are not reassigned anywhere in this class; like the val fields they
     * feed equals, hashCode and copy.
     */
    data class SubCategorySelected(
        private val categoryId: String,
        private val subcategory: String,
        private val categorySource: String,
        private val webHierarchy: String,
        private val categoryIdValue: String,
        private val ctgIdApp: String,
        private var navigationHierarchyApp: String,
        private var navigationTrafficApp: String,
        private var pageType: String,
        private var pageName: String,
        private val plpSource: String
    ) : TrackingEvent2() {
        override val name: String
            get() = "Subcategory Selected"

        /**
         * Two inputs with similar names go to different keys: categoryId is sent as
         * subcategory_id_app and categoryIdValue as category_id_app.
         */
        override val properties: Map<String, Any>
            get() = baseProperties + mapOf(
                "subcategory_id_app" to categoryId,
                "subcategory_app" to subcategory,
                "category_source_app" to categorySource,
                "web_hierarchy_app" to webHierarchy,
                "category_id_app" to categoryIdValue,
                "ctg_id_app" to ctgIdApp,
                "navigation_hierarchy_app" to navigationHierarchyApp,
                KINESIS_NAVIGATION_TRAFFIC to navigationTrafficApp,
                "page_type_app" to pageType,
                "page_name_app" to pageName,
                "plp_source_app" to plpSource
            )
    }

    data class MembershipTapped(
        private val screenApp: String
    ) : TrackingEvent2() {

        override val name: String
            get() = "Membership Tapped"

        override val properties: Map<String, Any>
            get() = baseProperties + mapOf(
                "screen_app" to screenApp
            )
    }

    /**
     * Singleton events carry no fields of their own, so their properties are just the shared
     * session map.
     */
    object RewardsOnFeaturedScreenTapped : TrackingEvent2() {

        override val name: String
            get() = "Rewards On Featured Screen Tapped"

        override val properties: Map<String, Any>
            get() = baseProperties
    }

    data class SearchExpanded(
        private val screen: String
    ) : TrackingEvent2() {
        override val name: String
            get() = "Search Expanded"

        override val properties: Map<String, Any>
            get() = baseProperties + mapOf(
                "screen_app" to screen
            )
    }

    object SearchCollapsed : TrackingEvent2() {
        override val name: String
            get() = "Search Collapsed"

        override val properties: Map<String, Any>
            get() = baseProperties
    }

    object ManualProductScanned : TrackingEvent2() {
        override val name: String
            get() = "Manual Product Scanned"

        override val properties: Map<String, Any>
            get() = baseProperties
    }

    object BarcodeScanTapped : TrackingEvent2() {
        override val name: String
            get() = "Barcode Scan Tapped"

        override val properties: Map<String, Any>
            get() = baseProperties
    }

    object ProductScanFailed : TrackingEvent2() {
        override val name: String
            get() = "Product Scan Failed"

        override val properties: Map<String, Any>
            get() = baseProperties
    }

    object ProductRecError : TrackingEvent2() {
        override val name: String
            get() = "Product Rec Error"

        override val properties: Map<String, Any>
            get() = baseProperties
    }

    /**
     * The name string is plural while the class name is singular; receivers see only the string
     * returned by name.
     */
    data class GridToggleClick(
        private val screen: String,
        private val gridView: String
    ) : TrackingEvent2() {
        override val name: String
            get() = "Grid Toggle Clicks"

        override val properties: Map<String, Any>
            get() = baseProperties + mapOf(
                "grid_view_app" to gridView,
                "screen_app" to screen
            )
    }

    data class ColorSwatchesTapped(
        private val screen: String,
        private val itemId: String
    ) : TrackingEvent2() {
        override val name: String
            get() = "Color Swatches Tapped"

        override val properties: Map<String, Any>
            get() = baseProperties + mapOf(
                "product_id_app" to itemId,
                "screen_app" to screen
            )
    }

    data class ColorSwatchesArrowsTapped(
        private val screen: String,
        private val itemId: String
    ) : TrackingEvent2() {

        override val name: String
            get() = "Color Swatches Arrow Tapped"

        override val properties: Map<String, Any>
            get() = baseProperties + mapOf(
                "product_id_app" to itemId,
                "screen_app" to screen
            )
    }

    data class SectionTapped(
        private val categoryId: String,
        private val division: String,
        private var navigationHierarchyApp: String,
        private var navigationTrafficApp: String,
        private var pageType: String,
        private var pageName: String
    ) : TrackingEvent2() {
        override val name: String
            get() = "Section Tapped"

        override val properties: Map<String, Any>
            get() = baseProperties + mapOf(
                "division_id_app" to categoryId,
                "division_app" to division,
                "navigation_hierarchy_app" to navigationHierarchyApp,
                KINESIS_NAVIGATION_TRAFFIC to navigationTrafficApp,
                "page_type_app" to pageType,
                "page_name_app" to pageName
            )
    }

    /**
     * The product and store ids are passed as lists and sent as List values, not joined into a
     * single string.
     */
    data class ProductScanned(
        private val productId: List<String>,
        private val storeId: List<String>
    ) : TrackingEvent2() {

        override val name: String
            get() = "Product Scanned"

        override val properties: Map<String, Any>
            get() = baseProperties + mapOf(
                "product_id_app" to productId,
                "store_id_app" to storeId
            )
    }

    /**
     * The three nullable inputs are optional keys: a null value leaves its key out, while an empty
     * string is still sent.
     */
    data class FavoriteAdded(
        private val names: List<String>,
        private val styleId: List<String>,
        private val screen: String,
        private val productSource: String?,
        private val actionType: String?,
        private val soldOutProduct: String?
    ) : TrackingEvent2() {

        override val name: String
            get() = "Favorite Added"

        override val properties: Map<String, Any>
            get() {
                // The explicit MutableMap<String, Any> type lets one map hold List values such as
                // names next to plain String values.
                val properties: MutableMap<String, Any> = mutableMapOf(
                    "name_app" to names,
                    "product_id_app" to styleId,
                    "screen_app" to screen,
                    "event_name_app" to "Favorite Added"
                ).apply {
                    // Inside let the outer productSource is used again; it is a val, so the null
                    // check holds and it is smart-cast to String.
                    productSource?.let {
                        put(
                            "favorite_source_app",
                            productSource
                        )
                    }
                    actionType?.let {
                        put(
                            "action_type_app",
                            actionType
                        )
                    }
                    // soldOutProduct is sent under product_Ipo_type_app, spelled exactly as shown,
                    // and FavoriteRemoved uses the same key.
                    soldOutProduct?.let {
                        put(
                            "product_Ipo_type_app",
                            soldOutProduct
                        )
                    }
                }
                // The session map goes first, so a key built above would replace it if the names
                // ever matched.
                return baseProperties + properties
            }
    }

    /**
     * Mirrors FavoriteAdded but has only one optional input; product ids go under product_id_app
     * like styleId does in FavoriteAdded.
     */
    data class FavoriteRemoved(
        private val names: List<String>,
        private val productId: List<String>,
        private val screenApp: String,
        private val soldOutProduct: String?
    ) : TrackingEvent2() {
        override val name: String
            get() = "Favorite Removed"

        override val properties: Map<String, Any>
            get() {
                val properties: MutableMap<String, Any> = mutableMapOf(
                    "name_app" to names,
                    "product_id_app" to productId,
                    "screen_app" to screenApp,
                    "event_name_app" to "Favorite Removed",
                ).apply {
                    // Added only when non-null, so for example a null soldOutProduct gives a map
                    // with just the four fixed keys plus the session key.
                    soldOutProduct?.let {
                        put(
                            "product_Ipo_type_app",
                            soldOutProduct
                        )
                    }
                }
                return baseProperties + properties
            }
    }

    /**
     * The search source value is sent under the shared constant key so it matches the two search
     * events below.
     */
    data class NoSearchResults(
        private val query: String,
        private val screenApp: String,
        private val internalSearchSourceApp: String
    ) : TrackingEvent2() {

        override val name: String
            get() = "No Search Results"

        override val properties: Map<String, Any>
            get() = baseProperties + mapOf(
                "query_app" to query,
                "screen_app" to screenApp,
                KINESIS_INTERNAL_SEARCH_SOURCE to internalSearchSourceApp
            )
    }

    /**
     * Result count is taken as a String and sent unchanged, so any number formatting happens in
     * the caller.
     */
    data class ProductsSearched(
        private val query: String,
        private val searchKeywordHierarchy: String,
        private val searchResultsCount: String,
        private val internalSearchSourceApp: String,
        private val pageType: String,
        private val pageName: String
    ) : TrackingEvent2() {

        override val name: String
            get() = "Products Searched"

        override val properties: Map<String, Any>
            get() = baseProperties + mapOf(
                "query_app" to query,
                KINESIS_INTERNAL_SEARCH_KEYWORD to searchKeywordHierarchy,
                KINESIS_SEARCH_RESULT_COUNT to searchResultsCount,
                KINESIS_INTERNAL_SEARCH_SOURCE to internalSearchSourceApp,
                "page_type_app" to pageType,
                "page_name_app" to pageName
            )
    }

    /**
     * Unlike most events here, the constructor properties are public, so callers can read them
     * back from the instance.
     */
    data class AutosuggestInternalSearch(
        val query: String,
        val searchKeywordHierarchy: String,
        val searchResultsCount: String,
        val internalSearchSourceApp: String
    ) : TrackingEvent2() {

        override val name: String
            get() = "Autosuggest Internal Searches"

        override val properties: Map<String, Any>
            get() = baseProperties + mapOf(
                "query_app" to query,
                KINESIS_INTERNAL_SEARCH_KEYWORD to searchKeywordHierarchy,
                KINESIS_SEARCH_RESULT_COUNT to searchResultsCount,
                KINESIS_INTERNAL_SEARCH_SOURCE to internalSearchSourceApp
            )
    }

    data class RewardsBannerTapped(
        private val loyaltyTierStatus: String, // The customer's current loyalty tier status.
        private val screen: String, // The name of the screen the customer tapped the banner from.
        private val loyaltyPointsApp: String, // The number of loyalty points the customer currently has.
        private val loyaltyPointsToNextTierApp: String // The number of more points the customer needs to
        // reach the next loyalty status.
    ) : TrackingEvent2() {
        override val name: String
            get() = "Rewards Banner Tapped"

        override val properties: Map<String, Any>
            get() = baseProperties + mapOf(
                "loyalty_tier_status_app" to loyaltyTierStatus,
                "screen_app" to screen,
                "loyalty_points_app" to loyaltyPointsApp,
                "loyalty_points_to_next_tier_app" to loyaltyPointsToNextTierApp
            )
    }

    /**
     * Sends no properties at all, not even the session key, because the getter returns an empty
     * map instead of baseProperties.
     */
    object OosBannerPresented : TrackingEvent2() {
        override val name: String
            get() = "OOS Banner Presented"

        override val properties: Map<String, Any>
            get() = emptyMap()
    }

    /**
     * All fields are public vals and are sent as they are; none are optional.
     */
    data class FeaturedContentTapped(
        val categoryId: String,
        val contentIdName: String,
        val contentType: String,
        val trackingId: String,
        val screenApp: String
    ) : TrackingEvent2() {

        override val name: String
            get() = "Featured Content Tapped"

        override val properties: Map<String, Any>
            get() = baseProperties + mapOf(
                "category_id_app" to categoryId,
                "content_id_name_app" to contentIdName,
                "content_type_app" to contentType,
                "tracking_id_app" to trackingId,
                "screen_app" to screenApp
            )
    }

    /**
     * screenApp may be null, and the properties getter decides whether the key is sent at all.
     */
    data class NavigationTabTapped(val tabName: String, val screenApp: String?) : TrackingEvent2() {
        override val name: String
            get() = "Navigation Tab Tapped"

        override val properties: Map<String, Any>
            get() {
                // The map's type is inferred from the first pair as a map of String to String,
                // which is enough because both values are strings.
                val properties = mutableMapOf("tab_name_app" to tabName).apply {
                    // isNullOrEmpty lets the compiler smart-cast screenApp to String for put. For
                    // example, tabName "Home" with screenApp "" gives only tab_name_app=Home, and
                    // with screenApp null the result is the same.
                    if (!screenApp.isNullOrEmpty()) {
                        put("screen_app", screenApp)
                    }
                }
                // A map of String to String is accepted where a map of String to Any is expected,
                // because Map is covariant in its value type.
                return baseProperties + properties
            }
    }

    object StoreModeViewed : TrackingEvent2() {
        override val name: String
            get() = "Store Mode Viewed"

        override val properties: Map<String, Any>
            get() = baseProperties
    }

    /**
     * The name getter returns deep_link_event, and the properties getter echoes that same value
     * under event_name_app.
     */
    data class DeeplinTealium(
        private val uri: Uri
    ) : TrackingEvent2() {
        override val name: String
            get() = "deep_link_event"

        /**
         * Three maps are joined from left to right: the session map, the event name, then the Uri
         * data. A later map wins on equal keys, but the deep_link_param_ prefix keeps query keys
         * apart from the earlier ones.
         */
        override val properties: Map<String, Any>
            get() {
                return baseProperties + mapOf(
                    "event_name_app" to name
                ) + buildParamsMap()
            }

        // The full URL first, then every query parameter under a prefixed key.
        private fun buildParamsMap(): Map<String, String> {
            // getQueryParameter returns the first decoded value for a name, so a repeated
            // parameter keeps only its first value, and orEmpty turns a null into an empty string.
            // For example, ?a=1&a=2&b= gives a to 1 and b to an empty string.
            val queryParameters = uri.queryParameterNames
                .associateWith { uri.getQueryParameter(it).orEmpty() }
            return mutableMapOf<String, String>().apply {
                // The URL is stored before the loop; a query key cannot overwrite it, because
                // every copied key starts with deep_link_param_ rather than deep_link_url.
                put(DEEP_LINK_EVENT_URL, uri.toString())
                // Continuing the example above, the loop adds deep_link_param_a=1 and
                // deep_link_param_b with an empty value.
                queryParameters.forEach { (key, value) ->
                    put("deep_link_param_$key", value)
                }
            }
        }
    }

    /**
     * Same payload shape as ProductScanned: both id lists are sent as List values under the same
     * keys.
     */
    data class ViewOnlinePDPTapped(
        private val productId: List<String>,
        private val storeId: List<String>
    ) : TrackingEvent2() {
        override val name: String
            get() = "View Online PDP Tapped"

        override val properties: Map<String, Any>
            get() = baseProperties + mapOf(
                "product_id_app" to productId,
                "store_id_app" to storeId
            )
    }

    /**
     * The name getter returns Product Share Tapped and not a string built from the class name; the
     * same text is repeated under event_name_app.
     */
    data class ProductShared(
        private val productId: List<String>,
        private val screenApp: String,
        private val actionType: String?
    ) : TrackingEvent2() {

        override val name: String
            get() = "Product Share Tapped"

        override val properties: Map<String, Any>
            get() {
                val properties: MutableMap<String, Any> = mutableMapOf(
                    "product_id_app" to productId,
                    "screen_app" to screenApp,
                    "event_name_app" to "Product Share Tapped"
                ).apply {
                    // action_type_app is left out when actionType is null, as in FavoriteAdded.
                    actionType?.let {
                        put("action_type_app", actionType)
                    }
                }
                return baseProperties + properties
            }
    }

    // Sent without the session properties.
    data class VIBannerTapped(
        private val filters: String,
        private val subCategoryName: String,
        private val screen: String
    ) : TrackingEvent2() {

        override val name: String
            get() = "VI Banner Tapped"

        /**
         * This map is the only one here whose key starts with a capital letter,
         * Facet_engagement_app; keys are sent exactly as written.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "Facet_engagement_app" to filters,
                "subcategory_app" to subCategoryName,
                "screen_app" to screen,
                "event_name_app" to "VI Banner Tapped"
            )
    }

    data class ShopSegmentTapped(
        private val tabName: String
    ) : TrackingEvent2() {

        override val name: String
            get() = "Shop Segment Tapped"

        override val properties: Map<String, Any>
            get() = baseProperties + mapOf(
                "tab_name_app" to tabName
            )
    }

    /**
     * The constants are private to the companion, yet the nested event classes can use them
     * because they are declared inside TrackingEvent2. Keeping each shared key in one place lets
     * events that send the same field use the same spelling.
     */
    companion object {
        private const val KINESIS_NAVIGATION_TRAFFIC = "navigation_traffic_app"
        private const val KINESIS_INTERNAL_SEARCH_KEYWORD = "internal_search_keyword_hierarchy_app"
        private const val KINESIS_INTERNAL_SEARCH_SOURCE = "internal_search_source_app"
        private const val KINESIS_SEARCH_RESULT_COUNT = "search_results_count_app"

        /**
         * Used only by DeeplinTealium, as the key for the full URL string.
         */
        private const val DEEP_LINK_EVENT_URL = "deep_link_url"

    }
}
