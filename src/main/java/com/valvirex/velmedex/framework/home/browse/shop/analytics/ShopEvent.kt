/*
 * Holds a private colon constant that is visible only inside this file.
 */
package com.valvirex.velmedex.framework.home.browse.shop.analytics

import android.net.Uri
import com.fullstory.FS
import com.valvirex.analytics.AnalyticsEvent

private const val NAVIGATION_DELIMITER = ":"
/*
 * Defines the closed set of shop-screen analytics events, each giving an event name and a property
 * map that an analytics sender reads through the AnalyticsEvent contract. Every event starts from
 * commonEventProperties, which holds the FullStory session id current when the properties are
 * read. Each event then adds its own keys on top, and the property maps are rebuilt on every
 * read. Events without data are singleton objects. The rest are data classes whose constructor
 * values become map entries, with optional values added only when present. Navigation hierarchy
 * and traffic strings are split into prefixed sub-attributes by parseNavigationAttributes, which
 * several events call from their properties getters.
 */

/**
 * Being sealed, every subclass is declared here, so a when over ShopEvent can cover all events
 * without an else branch. Each subclass overrides name and properties, and the getters build a
 * fresh map on each access rather than caching one.
 */
sealed class ShopEvent : AnalyticsEvent {

    /**
     * Computed on each read, so data class and object events alike send the session current when
     * their properties are built. Because this is not a constructor parameter, it takes no part in
     * data class equals, hashCode or toString.
     */
    val commonEventProperties: Map<String, String>
        get() = mapOf("fs_session_id_app" to FS.getCurrentSession())

    data class AutosuggestInternalSearch(
        val query: String,
        val searchKeywordHierarchy: String,
        val searchResultsCount: String,
        val internalSearchSourceApp: String,
    ) : ShopEvent() {
        override val name: String
            get() = "Autosuggest Internal Searches"

        // Adding one map to another keeps the left entries but lets the right side win on a shared
        // key, so an event key would replace the session id. None of the keys here collide. The
        // result count arrives as a String and is sent unchanged.
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "query_app" to query,
                "internal_search_keyword_hierarchy_app" to searchKeywordHierarchy,
                "search_results_count_app" to searchResultsCount,
                "internal_search_source_app" to internalSearchSourceApp
            )
    }

    /**
     * Carries no event data, so its properties are only the shared session entry read when the
     * properties are built.
     */
    object BarCodeScanTapped : ShopEvent() {
        override val name: String
            get() = "Barcode Scan Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    data class CategorySelected(
        val categoryName: String,
        val webHierarchy: String,
        val navigationTrafficApp: String
    ) : ShopEvent() {
        override val name: String
            get() = "Category Selected"

        override val properties: Map<String, Any>
            get() {
                // Parsed from the same traffic string that is also sent whole under
                // navigation_traffic_app, so the output holds both the raw value and its four
                // traffic_navigation parts.
                val trafficAttributes = parseNavigationAttributes("traffic", navigationTrafficApp)
                val eventProps = mutableMapOf<String, Any>(
                    "category_name_app" to categoryName,
                    "web_hierarchy_app" to webHierarchy,
                    "navigation_traffic_app" to navigationTrafficApp
                )
                // The explicit type arguments widen the String-valued shared map into a new
                // mutable Map<String, Any>, so the shared map itself is never changed. putAll runs
                // in order, and later keys replace earlier ones. The parsed keys all begin with
                // traffic_, so they only add entries, and the insertion order is session id, event
                // fields, then parsed parts.
                return commonEventProperties.toMutableMap<String, Any>().apply {
                    putAll(eventProps)
                    putAll(trafficAttributes)
                }
            }
    }

    data class DeeplinTealium(val uri: Uri) : ShopEvent(){
        override val name: String
            get() = "deep_link_event"

        override val properties: Map<String, Any>
            get() {
                // Maps each query parameter name to its decoded value. For a repeated name,
                // getQueryParameter yields the first occurrence, and orEmpty turns a missing value
                // into an empty string, so no value is actually null despite the declared type.
                val dynamicParams: Map<String, String?> = uri.queryParameterNames.associateWith { name ->
                    uri.getQueryParameter(name).orEmpty()
                }
                val name = this.name
                val deepLinkProperties = mutableListOf<Pair<String, String>>()
                deepLinkProperties.add("deep_link_url" to uri.toString())
                dynamicParams.forEach { (key, value) ->
                    deepLinkProperties.add("deep_link_param_$key" to value.toString())
                }

                // Adding a list of pairs to a map appends them in order, with a later pair
                // replacing an earlier entry of the same key. Every query key carries the
                // deep_link_param_ prefix, so none can overwrite deep_link_url or event_name_app.
                return commonEventProperties + mapOf("event_name_app" to name) + deepLinkProperties
            }
    }

    data class FavoriteAdded(
        val names: List<String>,
        val styleId: List<String>,
        val screen: String,
        val productSource: String?,
        val actionType: String?,
        val soldOutProduct: String?,
    ) : ShopEvent() {
        override val name: String
            get() = "Favorite Added"

        override val properties: Map<String, Any>
            get() {
                // The name and product id lists are stored as List values rather than joined
                // strings, so the receiver gets the collections as they are. event_name_app
                // repeats this event's name inside its own properties.
                val props = mutableMapOf<String, Any>(
                    "name_app" to names,
                    "product_id_app" to styleId,
                    "screen_app" to screen,
                    "event_name_app" to name
                )
                // Each optional field is added only when non-null, so an empty string is still
                // sent. soldOutProduct is reported under product_Ipo_type_app, the same key
                // FavoriteRemoved uses.
                productSource?.let { props["favorite_source_app"] = it }
                actionType?.let { props["action_type_app"] = it }
                soldOutProduct?.let { props["product_Ipo_type_app"] = it }

                return commonEventProperties + props
            }
    }

    data class FavoriteRemoved(
        val names: List<String>,
        val productId: List<String>,
        val screenApp: String,
        val soldOutProduct: String?,
    ) : ShopEvent() {
        override val name: String
            get() = "Favorite Removed"

        override val properties: Map<String, Any>
            get() {
                val props = mutableMapOf<String, Any>(
                    "name_app" to names,
                    "product_id_app" to productId,
                    "screen_app" to screenApp,
                    "event_name_app" to name
                )
                // Omitted entirely when soldOutProduct is null, so the map then holds the three
                // required keys, event_name_app and the session id.
                soldOutProduct?.let { props["product_Ipo_type_app"] = it }

                return commonEventProperties + props
            }
    }

    /**
     * Unlike every other event, returns an empty map, so this event carries not even the session
     * id.
     */
    object FavoritesOOSBannerEvent : ShopEvent() {
        override val name: String
            get() = "OOS Banner Presented"

        override val properties: Map<String, Any>
            get() = emptyMap()
    }

    data class FeaturedContentTapped(
        val categoryId: String,
        val contentIdName: String,
        val contentType: String,
        val trackingId: String,
        val screenApp: String
    ) : ShopEvent() {
        override val name: String
            get() = "Featured Content Tapped"

        /**
         * All five fields are required and sent as given, with categoryId under category_id_app
         * and the screen under screen_app.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "category_id_app" to categoryId,
                "content_id_name_app" to contentIdName,
                "content_type_app" to contentType,
                "tracking_id_app" to trackingId,
                "screen_app" to screenApp
            )
    }

    data class GridToggleClick(
        val screen: String,
        val gridView: String
    ) : ShopEvent() {
        override val name: String
            get() = "Grid Toggle Clicks"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "grid_view_app" to gridView,
                "screen_app" to screen
            )
    }

    object ManualProductScanned : ShopEvent() {
        override val name: String
            get() = "Manual Product Scanned"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    data class MembershipTapped(val screenApp: String) : ShopEvent() {
        override val name: String
            get() = "Membership Tapped"

        /**
         * Adding a single pair to a map follows the same rule as adding a map: the pair wins over
         * an existing key.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties + ("screen_app" to screenApp)
    }

    data class NavigationTabTapped(
        val tabName: String,
        val screenApp: String?,
    ) : ShopEvent() {
        override val name: String
            get() = "Navigation Tab Tapped"

        override val properties: Map<String, Any>
            get() {
                val props = mutableMapOf<String, Any>("tab_name_app" to tabName)
                // screen_app is added only when the screen is neither null nor empty, so both null
                // and an empty string leave the key out. The elvis fallback never applies inside
                // this branch; it only turns the nullable type into a String for the map.
                if (screenApp.isNullOrEmpty().not()) {
                    props["screen_app"] = screenApp ?: ""
                }
                return commonEventProperties + props
            }
    }

    data class NoSearchResults(
        val query: String,
        val screenApp: String,
        val internalSearchSourceApp: String,
    ) : ShopEvent() {
        override val name: String
            get() = "No Search Results"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "query_app" to query,
                "screen_app" to screenApp,
                "internal_search_source_app" to internalSearchSourceApp,
            )
    }

    object ProductRecError : ShopEvent() {
        override val name: String
            get() = "Product Rec Error"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    object ProductScanFailed : ShopEvent() {
        override val name: String
            get() = "Product Scan Failed"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    data class ProductScanned(
        val productId: List<String>,
        val storeId: List<String>
    ) : ShopEvent() {
        override val name: String
            get() = "Product Scanned"

        /**
         * Product and store ids are sent as lists, with no check that the two lists match in
         * length.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "product_id_app" to productId,
                "store_id_app" to storeId
            )
    }

    data class ProductShared(
        val productId: List<String>,
        val screenApp: String,
        val actionType: String?,
    ) : ShopEvent() {
        override val name: String
            get() = "Product Share Tapped"

        override val properties: Map<String, Any>
            get() {
                val props = mutableMapOf<String, Any>(
                    "product_id_app" to productId,
                    "screen_app" to screenApp,
                    "event_name_app" to name
                )
                // action_type_app is present only for a non-null action type; the product id list
                // and screen are always sent.
                actionType?.let { props["action_type_app"] = it }
                return commonEventProperties + props
            }
    }

    data class PeldeToTapped(val screen: String) : ShopEvent() {
        override val name: String
            get() = "Promo Drawer Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf("screen_app" to screen)
    }

    data class ProductsSearched(
        val query: String,
        val searchKeywordHierarchy: String,
        val searchResultsCount: String,
        val internalSearchSourceApp: String,
        val pageType: String,
        val pageName: String,
        val searchIncludesDropship: String?
    ) : ShopEvent() {
        override val name: String
            get() = "Products Searched"

        override val properties: Map<String, Any>
            get() {
                val props = mutableMapOf<String, Any>(
                    "query_app" to query,
                    "internal_search_keyword_hierarchy_app" to searchKeywordHierarchy,
                    "search_results_count_app" to searchResultsCount,
                    "internal_search_source_app" to internalSearchSourceApp,
                    "page_type_app" to pageType,
                    "page_name_app" to pageName,
                )
                // Same rule as NavigationTabTapped: a null or empty dropship flag leaves the key
                // out, and the elvis only satisfies the type.
                if (searchIncludesDropship.isNullOrEmpty().not()) {
                    props["search_includes_dropship_app"] = searchIncludesDropship ?: ""
                }
                return commonEventProperties + props
            }
    }

    data class RewardsBannerTapped(
        val loyaltyTierStatus: String,
        val screen: String,
        val loyaltyPointsApp: String,
        val loyaltyPointsToNextTierApp: String,
    ) : ShopEvent() {
        override val name: String
            get() = "Rewards Banner Tapped"

        /**
         * Loyalty tier and point values arrive as strings and are passed through without
         * conversion.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "loyalty_tier_status_app" to loyaltyTierStatus,
                "screen_app" to screen,
                "loyalty_points_app" to loyaltyPointsApp,
                "loyalty_points_to_next_tier_app" to loyaltyPointsToNextTierApp,
            )
    }

    object RewardsOnFeaturedScreenTapped : ShopEvent() {
        override val name: String
            get() = "Rewards On Featured Screen Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    object ScanToShopResultsViewed : ShopEvent() {
        override val name: String
            get() = "Scan to Shop Results Viewed"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    object ScanToShopTapped : ShopEvent() {
        override val name: String
            get() = "Scan to Shop Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    object SearchCollapsed : ShopEvent() {
        override val name: String
            get() = "Search Collapsed"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    data class SearchExpanded(val screen: String) : ShopEvent() {
        override val name: String
            get() = "Search Expanded"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf("screen_app" to screen)
    }

    /**
     * Several fields are vars, so changing them after creation changes the map on the next
     * properties read. It also changes this data class's equals and hashCode.
     */
    data class SectionTapped(
        val categoryId: String,
        val division: String,
        var navigationHierarchyApp: String,
        var navigationTrafficApp: String,
        var pageType: String,
        var pageName: String
    ) : ShopEvent() {
        override val name: String
            get() = "Section Tapped"

        override val properties: Map<String, Any>
           get() {
               // Hierarchy and traffic are each sent whole and also split, giving
               // hierarchy_navigation and traffic_navigation keys that cannot clash because their
               // prefixes differ. categoryId is reported under division_id_app.
               val hierarchy = parseNavigationAttributes("hierarchy", navigationHierarchyApp)
               val traffic = parseNavigationAttributes("traffic", navigationTrafficApp)
               val eventProps = mutableMapOf<String, Any>(
                   "division_id_app" to categoryId,
                   "division_app" to division,
                   "navigation_hierarchy_app" to navigationHierarchyApp,
                   "navigation_traffic_app" to navigationTrafficApp,
                   "page_type_app" to pageType,
                   "page_name_app" to pageName
               )
               return commonEventProperties.toMutableMap<String, Any>().apply {
                   putAll(eventProps)
                   putAll(hierarchy)
                   putAll(traffic)
               }
           }
    }

    data class ShopSegmentTapped(val tabName: String) : ShopEvent() {
        override val name: String
            get() = "Shop Segment Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf("tab_name_app" to tabName)
    }

    object StoreModeViewed : ShopEvent() {
        override val name: String
            get() = "Store Mode Viewed"

        override val properties: Map<String, Any>
            get() = commonEventProperties
    }

    data class SubCategorySelected(
        val categoryId: String,
        val subcategory: String,
        val categorySource: String,
        val webHierarchy: String,
        val categoryIdValue: String,
        val ctgIdApp: String,
        var navigationHierarchyApp: String,
        var navigationTrafficApp: String,
        var pageType: String,
        var pageName: String,
        val plpSource: String
    ) : ShopEvent() {
        override val name: String
            get() = "Subcategory Selected"

        override val properties: Map<String, Any>
            get() {
                // Follows the same scheme as SectionTapped with more fields. categoryId goes to
                // subcategory_id_app, while categoryIdValue goes to category_id_app.
                val hierarchy = parseNavigationAttributes("hierarchy", navigationHierarchyApp)
                val traffic = parseNavigationAttributes("traffic", navigationTrafficApp)
                val eventProps = mutableMapOf<String, Any>(
                    "subcategory_id_app" to categoryId,
                    "subcategory_app" to subcategory,
                    "category_source_app" to categorySource,
                    "web_hierarchy_app" to webHierarchy,
                    "category_id_app" to categoryIdValue,
                    "ctg_id_app" to ctgIdApp,
                    "navigation_hierarchy_app" to navigationHierarchyApp,
                    "navigation_traffic_app" to navigationTrafficApp,
                    "page_type_app" to pageType,
                    "page_name_app" to pageName,
                    "plp_source_app" to plpSource
                )
                return commonEventProperties.toMutableMap<String, Any>().apply {
                    putAll(eventProps)
                    putAll(hierarchy)
                    putAll(traffic)
                }
            }
    }

    data class VIBannerTapped(
        val filters: String,
        val subCategoryName: String,
        val screen: String,
        val trackingId: String?
    ) : ShopEvent() {
        override val name: String
            get() = "VI Banner Tapped"

        override val properties: Map<String, Any>
            get() {
                val props = mutableMapOf<String, Any>(
                    "Facet_engagement_app" to filters,
                    "subcategory_app" to subCategoryName,
                    "screen_app" to screen,
                    "event_name_app" to name
                )
                // tracking_id_app is present only for a non-null id, and filters is always sent
                // under the Facet_engagement_app key.
                if (trackingId != null) {
                    props["tracking_id_app"] = trackingId
                }
                return commonEventProperties + props
            }
    }

    data class ViewOnlinePDPTapped(
        val productId: List<String>,
        val storeId: List<String>
    ) : ShopEvent() {
        override val name: String
            get() = "View Online PDP Tapped"

        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "product_id_app" to productId,
                "store_id_app" to storeId
            )
    }

    // Splits a colon-separated hierarchy into type, division, header and the remaining category path.
    fun parseNavigationAttributes(
        prefix: String,
        hierarchy: String?
    ): Map<String, String> {
        // A null hierarchy gives no parts, so all four values become the literal string "null"
        // rather than being left out. Each piece is trimmed, so spaces around the colons do not
        // reach the output.
        val parts = hierarchy?.split(":")?.map { it.trim() } ?: emptyList()
        val safeParts = parts

        // Type and division are used as found, even when blank. An empty input string splits into
        // one empty part, which gives an empty type and "null" for the other three values.
        val type = safeParts.getOrNull(0) ?: "null"
        val division = safeParts.getOrNull(1) ?: "null"
        // A blank header is reported as "null", unlike a blank type or division.
        val header = safeParts.getOrNull(2)?.takeIf { it.isNotBlank() } ?: "null"
        // Everything after the third part is the category: blank segments are dropped and the rest
        // rejoined with colons. For "Nav : Women : : Tops : : Shirts" this gives type Nav,
        // division Women, header "null" and category Tops:Shirts. If every remaining segment is
        // blank, the join gives an empty string, not "null".
        val category = if (safeParts.size > 3) {
            safeParts.subList(3, safeParts.size)
                .filter { it.isNotBlank() }
                .joinToString(":")
        } else {
            "null"
        }

        // With prefix traffic the keys are traffic_navigation_type_app,
        // traffic_navigation_division_app, traffic_navigation_header_app and
        // traffic_navigation_category_app.
        return mapOf(
            prefix.withPrefix("navigation_type_app") to type,
            prefix.withPrefix("navigation_division_app") to division,
            prefix.withPrefix("navigation_header_app") to header,
            prefix.withPrefix("navigation_category_app") to category,
        )
    }

    /**
     * Kotlin's lowercase() uses the invariant root locale, so a prefix such as Traffic becomes
     * traffic regardless of the device language.
     */
    private fun String.withPrefix(attribute: String): String =
        "${lowercase()}_$attribute"
}
