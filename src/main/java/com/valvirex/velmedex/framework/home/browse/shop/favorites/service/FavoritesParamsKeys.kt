/*
 * Parameter names for favorites calls, kept as compile-time constants so every map built with them
 * uses identical key strings.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.service

object FavoritesParamsKeys {
    const val SIZE = "size"
    const val BRAND_CODE = "brand_code"
    const val CUSTOMER_CHOICE = "customer_choice"
    const val LIST_ID = "list_id"
    const val CUSTOMER_ID = "customer_id"
    const val BUSINESS_LINE = "line_of_business"
    const val MARKET_CODE = "market_code"
    const val RESPONSE_TYPE = "response_type"
    const val PAGE = "page"
    const val LOCALE = "locale"
}
