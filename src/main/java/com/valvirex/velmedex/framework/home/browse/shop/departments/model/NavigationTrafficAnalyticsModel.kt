/*
 * Builds a colon-separated navigation-traffic string for analytics from a nav type prefix followed
 * by up to three optional levels.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.model

private const val COLON = ":"

data class NavigationTrafficAnalyticsModel(
    val navDivision: String?,
    val navHeader: String?,
    val navCategory: String?,
) {


    /**
     * This method should be used to create the navigationTraffic value
     */
    fun getNavigationTraffic(navType: String = NAV_TYPE_SHOP) = buildString {
        // Null levels are skipped entirely rather than left as empty segments. For example,
        // division Men, header null and category Jeans give Shop:Men:Jeans.
        append(navType)
        if (navDivision != null) {
            append(COLON)
            append(navDivision)
        }
        if (navHeader != null) {
            append(COLON)
            append(navHeader)
        }
        if (navCategory != null) {
            append(COLON)
            append(navCategory)
        }
    }

    /**
     * These are the known nav type prefixes, but navType accepts any string.
     */
    companion object {
        const val NAV_TYPE_SHOP = "Shop"
        const val NAV_TYPE_EMPTY_BAG = "Empty Bag"
        const val NAV_TYPE_BUY_IT_AGAIN = "Buy It Again"
    }
}
