/*
 * Holds the query-parameter keys and fixed values for two search request families, XApi and
 * Bloomreach, in separate nested objects. Each builder reads the constants of one object only.
 */
package com.valvirex.velmedex.framework.home.browse.search.factory.params

object SearchParamsKeys {
    /**
     * xApi params: query parameter keys for the x-api search requests
     */
    object XApi {

        const val KEY_LIMIT = "limit"
        const val SORT_BY_RATING = "sortByRating"
        const val BLANK = ""
        const val PRODUCTS_LIMIT_FILTERS = 20
        const val PARAM_CATEGORY = "cat"
        const val PARAM_CATEGORY_SOLD_OUT = "wantsSoldOut"
        const val PARAM_KEYWORD = "keyword"
        const val PARAM_KEY_STORE_ID = "storeId"
        const val PARAM_SORT_BY = "sortBy"
        const val PARAM_REMOVE_CUSTOM_FILTERS = "removeCustomFilters"
        const val PARAM_CCS_TO_BOOST = "ccsToBoost"
        const val PARAM_ENABLE_SWATCH_SORT = "enableSwatchSort"
        const val PARAM_SORT_SWATCHES_BY = "sortSwatchesBy"
    }

    /**
     * Bloomreach params: To create params for bloomreach auto suggestion, filters and product list requests
     */
    object Bloomreach {
        const val PARAM_BRAND = "brand"
        const val KEY_PAGE_SIZE = "pageSize"
        /**
         * BLANK stands for an absent optional param, and BloomreachParams skips entries equal to
         * it before adding them, except the category-or-keyword entry.
         */
        const val BLANK = ""
        const val PARAM_LOCALE = "locale"
        const val PARAM_MARKET = "market"
        const val PARAM_REDIRECT_ENABLED = "redirectEnabled"
        const val PARAM_SORT_BY_DIR = "sortByDir"
        const val PARAM_SORT_BY_FIElD = "sortByField"
        const val PARAM_KEYWORD = "keyword"
        const val PARAM_KEY_STORE_ID = "storeId"
        const val PARAM_CONSTRUCTOR_SEARCH_VENDOR = "searchVendor"
        const val PARAM_CONSTRUCTOR_UID = "uid"
        /**
         * The session and client id keys use snake_case, unlike the other Bloomreach keys.
         */
        const val PARAM_CONSTRUCTOR_SESSION_ID = "session_id"
        const val PARAM_CONSTRUCTOR_CLIENT_ID = "client_id"
        const val PARAM_CCS_TO_BOOST = "ccsToBoost"
        const val PARAM_CID = "cid"
        const val PARAM_ENABLE_SWATCH_SORT = "enableSwatchSort"
        const val PARAM_SORT_SWATCHES_BY = "sortSwatchesBy"
        const val PARAM_INCLUDE_MARKETING_FLAGS_DETAILS = "includeMarketingFlagsDetails"

        /**
         * Used as the pageSize value only in the filters request.
         */
        const val PAGE_SIZE_LIMIT_FILTERS = 20
        /**
         * Key for the raw auto-suggest query text.
         */
        const val Q = "q"
    }
}
