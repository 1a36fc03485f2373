/*
 * Shared constants for product analytics formatting; the private ones are visible only inside this
 * file.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

private const val DEFAULT_ADDED_PRICE_VALUE = 0.0
private const val DASH = "-"
private const val UNDERSCORE = "_"
private const val ANALYTICS_RECOMMENDATION_SOURCE = "product recommendation"
private const val ANALYTICS_PRODUCT_FROM_HOME = "home"
private const val SHOP_NEW_ARRIVALS = "Shop New Arrivals"
private const val TWO_DECIMAL_FORMAT = 2
/**
 * Matches any single character that is neither a digit nor a dot.
 */
val NON_NUMERIC_REGEX = """[^\d.]""".toRegex()
/**
 * Matches a dash followed by six or more digits at the end of the string, using a possessive
 * quantifier.
 */
val TRAILING_NUMERIC_CODE_REGEX = """-\d{6,}+$""".toRegex()
