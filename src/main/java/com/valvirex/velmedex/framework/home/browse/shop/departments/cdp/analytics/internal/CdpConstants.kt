/*
 * Collects string constants for product-list analytics: event titles for tracked actions first,
 * then property keys for event property maps.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.analytics.internal

internal object CdpConstants {
    const val PRODUCT_LIST_VIEWED = "Category Viewed"
    const val NO_SEARCH_RESULT = "No Search Result"
    const val PRODUCT_FILTERED = "Product Filtered"
    const val FILTERS_APPLIED = "Filters Applied"
    const val FILTER_TAPPED = "Filter Tapped"
    const val PRODUCT_LIST_SORTED = "Product Sorted"
    const val MODEL_TOGGLE_TAPPED = "Model Toggle Tapped-List"
    const val DRALATIX_TOGGLED = "DRALATIX Toggled"
    /**
     * From here on the constants are property keys, in the same _app style as the keys built by
     * CdpScreen.
     */
    const val FILTERS = "filters_app"
    const val PLP_SOURCE_APP = "plp_source_app"
    const val FACET_ENGAGEMENT_APP = "Facet_engagement_app"
    const val QUERY_APP = "query_app"
    const val STATUS = "status_app"
    const val METHOD = "method_app"
}
