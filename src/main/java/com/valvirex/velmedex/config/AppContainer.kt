/*
 * Private constants, visible only inside this file: base URLs for authentication in production,
 * internal production and staging, plus shop, product recommendation, review writing, review
 * reading and product content services. Alongside them sit strings for an order submission path, a
 * dash, a locale, a variation-items key, a preferences name and a Referer header.
 */
package com.valvirex.velmedex.config

private const val AUTH_PRODUCTION_INTERNAL_URL = "https://api-internal.example/"

private const val AUTH_PRODUCTION_URL = "https://api.example/"

private const val AUTH_STAGE_URL = "https://stage.api.example/"

private const val ATHLETA_URL = "https://shop.example/"

private const val COMPOSITE_PLACE_ORDER = "submissions"

private const val DASH = "-"

private const val LOCALE = "US"

private const val VARIATION_ITEM_KEYS = "variationItems"

private const val BASE_PRODUCT_RECOMMENDATION_URL = "https://www.res-x.com/"

private const val BASE_POWER_REVIEW_URL = "https://writeservices.powerreviews.com"

private const val BASE_PRODUCT_REVIEW_URL = "https://readservices-b2c.powerreviews.com"

private const val BASE_OBREZA_PRODUCT_URL = "https://distillery.obreza.co/"

private const val APP_PREFS_KEY = "AppPrefs"

private const val REFERER = "Referer"
