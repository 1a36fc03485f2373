/*
 * Shared constants for the bag screens: request codes, zero and one counts for items, store and
 * points, screen and source labels, a payment mode name, a five-second duration in milliseconds
 * and an index offset.
 */
package com.valvirex.velmedex.presentation.home.buy

object BagConstants {
    const val REQUEST_CODE_MY_BAG = 4673
    const val REQUEST_CODE_MY_BAG_SIGN_IN_ONLY = 4674
    const val ONE_ITEM = 1
    const val NO_ITEMS = 0
    const val NO_STORE_ID = 0
    const val NO_POINTS = 0

    const val SPACE = " "
    const val EMPTY_BAG = "Empty Bag"
    const val BAG_SCREEN = "Bag"
    const val CHANGE_ITEM_QTY_YZY_MAX_ITEMS = 1
    const val TOP_CATEGORIES_SOURCE_APP = "Top Categories"
    const val NO_PRODUCT_SOURCE_CAROUSEL = ""

    const val KLARNA_PAYMENT_MODE = "KLARNA"
    const val FIVE_SECONDS_DURATION = 5000L
    const val EXTRA_URL = "url"
    const val INDEX_OFFSET_ONE = 1
}
