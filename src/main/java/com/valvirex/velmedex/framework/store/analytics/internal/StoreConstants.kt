/*
 * Holds the string labels sent with store-locator analytics events, plus a location-on flag; being
 * internal, they can only be referenced within this module.
 */
package com.valvirex.velmedex.framework.store.analytics.internal

/**
 * Internal to the Store module
 */
internal object StoreConstants {
    const val LOCATION_ON = "location_on_app"
    const val ADDRESS_NOT_AVAILABLE = "Store locator viewed - no address"
    const val FULL_ADDRESS_VIEWED = "Store locator viewed - full address"
    const val FIND_ANOTHER_ADDRESS_TAPPED = "Find another store tapped"
    const val STORES_SEARCHED = "Stores Searched - Zip Code"
    const val SHOW_IN_STOCK_STORES_SEARCHED = "Show In Stock Stores Enabled"
}
