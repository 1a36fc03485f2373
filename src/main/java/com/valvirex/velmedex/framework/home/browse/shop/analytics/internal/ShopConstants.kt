/*
 * Holds the string constants that the shop screens use as analytics event names and event property
 * keys, grouped by feature under the comment headings. Title-case values such as "Category
 * Selected" name events, while lower snake_case values such as "ctg_id_app" are property keys sent
 * with an event. The object holds no state, and every member is a compile-time constant.
 */
package com.valvirex.velmedex.framework.home.browse.shop.analytics.internal

object ShopConstants {

    // Assets
    const val NAVIGATION_TAB_TAPPED = "Navigation Tab Tapped"

    // Navigation
    const val CATEGORY_SELECTED = "Category Selected"
    const val SUBCATEGORY_SELECTED = "Subcategory Selected"
    const val MEMBERSHIP_TAPPED = "Membership Tapped"
    const val STORE_MODE_VIEWED = "Store Mode Viewed"
    const val SHOP_SEGMENT_TAPPED = "Shop Segment Tapped"
    const val SECTION_TAPPED = "Section Tapped"
    /**
     * The event name sent is the plural "Grid Toggle Clicks", so any match against the tracked
     * event has to use this exact string.
     */
    const val GRID_TOGGLE_CLICK = "Grid Toggle Clicks"
    const val FEATURED_CONTENT_TAPPED = "Featured Content Tapped"
    const val COLOR_SWATCHES_TAPPED = "Color Swatches Tapped"
    const val COLOR_SWATCHES_ARROW_TAPPED = "Color Swatches Arrow Tapped"
    /**
     * These three values, like the other snake_case ones, are property keys rather than event
     * names.
     */
    const val NAVIGATION_HIERARCHY_APP = "navigation_hierarchy_app"
    const val NAVIGATION_TRAFFIC_APP = "navigation_traffic_app"
    const val CTG_ID_APP = "ctg_id_app"
    const val PRODUCT_REC_ERROR = "Product Rec Error"

    /**
     * These two are URL query delimiters, "&" between parameters and "?" before the query, and not
     * analytics values.
     */
    const val AND = "&"
    const val QUERY_SEPARATOR = "?"

    // Favourites
    const val FAVORITE_ADDED = "Favorite Added"
    const val FAVORITE_REMOVED = "Favorite Removed"
    /**
     * The constant's name says product source, but the key it sends is "favorite_source_app".
     */
    const val PRODUCT_SOURCE = "favorite_source_app"


    // Carousel
    const val PROMO_DRAWER_TAPPED = "Promo Drawer Tapped"
    const val REWARDS_ON_FEATURED_SCREEN_TAPPED = "Rewards On Featured Screen Tapped"
    const val REWARDS_ENROLLMENT_TAPPED = "Rewards Enrollment Tapped"
    const val VI_BANNER_TAPPED = "VI Banner Tapped"
    const val REWARDS_BANNER_TAPPED = "Rewards Banner Tapped"
    const val AUTOSUGGEST_INTERNAL_SEARCH = "Autosuggest Internal Searches"

    // Search
    const val SEARCH_EXPANDED = "Search Expanded"
    const val SEARCH_COLLAPSED = "Search Collapsed"
    const val PRODUCTS_SEARCHED = "Products Searched"
    const val NO_SEARCH_RESULTS = "No Search Results"
    const val INTERNAL_SEARCH_SOURCE_APP = "internal_search_source_app"

    // Barcode
    const val BARCODE_SCAN_TAPPED = "Barcode Scan Tapped"
    const val PRODUCT_SCANNED = "Product Scanned"
    const val PRODUCT_SCAN_FAILED = "Product Scan Failed"
    const val VIEW_ONLINE_PDP_TAPPED = "View Online PDP Tapped"
    const val SCAN_TO_SHOP_TAPPED = "Scan to Shop Tapped"
    const val SCAN_TO_SHOP_RESULTS_VIEWED = "Scan to Shop Results Viewed"
    const val MANUAL_PRODUCT_SCANNED = "Manual Product Scanned"

    //Product Share
    const val PRODUCT_SHARE_TAPPED = "Product Share Tapped"

    // Facets
    const val FACET_ENGAGEMENT_APP = "Facet_engagement_app"
}
