/*
 * Fixed screen and source labels kept as constants so analytics values stay spelled the same
 * everywhere.
 */
package com.valvirex.velmedex.framework.analytics.miscellaneous

object TealiumEventConstants {
    const val SCREEN_APP_PDP = "Product Details"
    const val SCREEN_APP_SEARCH = "Search"
    const val SCREEN_APP_CATEGORY = "Category"
    const val PLP_NOT_FROM_CERTONA = "PLP: not from certona"
}
