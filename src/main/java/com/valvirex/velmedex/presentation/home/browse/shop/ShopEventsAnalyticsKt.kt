/*
 * Holds file-private string constants for shop analytics: method names, DRALATIX on/off labels in two
 * casings, filter keys and the separators used to join them.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

private const val METHOD_NAVIGATION = "Navigation"
private const val METHOD_SEARCH = "Search"

private const val EMPTY_STRING = ""

private const val DRALATIX_ON = "On"
private const val DRALATIX_OFF = "Off"
private const val DRALATIX_ENABLED = "on"
private const val DRALATIX_DISABLED = "off"
private const val PIPE = "|"
private const val EQUAL = "="
private const val DELIMITER_ID = "-"
/**
 * Each prefix is a filter key followed by EQUAL, so COLOR_EQUAL is FILTER_COLOR plus "=", giving
 * "color=".
 */
private const val COLOR_EQUAL = "color="
private const val PRICE_EQUAL = "price="
private const val SIZE_EQUAL = "size="
private const val STYLE_EQUAL = "style="
private const val TIER_STATUS_UNKNOWN = "unknown"
private const val COLON = ":"

private const val DRALATIX = "DRALATIX"
private const val SCREEN_FEATURED = "Featured"
private const val DEPARTMENT = "department"

private const val FILTER_COLOR = "color"
private const val FILTER_PRICE = "price"
private const val FILTER_SIZE = "size"
private const val FILTER_STYLE = "style"
private const val FILTER_REVIEW_SCORE = "reviewScore"
