package com.valvirex.velmedex.framework.profile.account.store.locator

private const val GEO_STORE_PATH = "commerce/locations/stores/geo"

private const val STORES_PATH = "commerce/locations/stores/"

/**
 * The {storeId} placeholder uses the same name as STORE_ID.
 */
private const val STORE_ID_PATH = "commerce/locations/stores/{storeId}"

private const val APP_ENABLE_DRALATIX = "DRALATIX"

/**
 * Comma-separated with no spaces. The line split is only for length: the two parts join as
 * "...phones,status,..." with nothing between them.
 */
private const val INCLUDES_DEFAULT = "activeFeatureToggles,hours,addresses,phones," +
        "status,timeZone,geolocation"

private const val DEFAULT_MARKET_CODE = "US"

private const val ZIP_CODE = "zipCode"
private const val MARKET_CODE_QUERY = "marketCode"
private const val LONGITUDE = "longitude"
private const val LATITUDE = "latitude"
private const val BRAND_CODE = "brandCode"
private const val STORE_ID = "storeId"
private const val APP_ENABLED_QUERY = "applicationsEnabled"
