/*
 * Private constants used by the product detail fragment. They include the share MIME type, the
 * starting indexes and positions, the padding and line limits, the bundle keys, and the labels and
 * currency code. Being private and top level, they are visible only within this file.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

/**
 * MIME type for sharing content as plain text.
 */
private const val TYPE_TEXT_PLAIN = "text/plain"

private const val DEFAULT_IMAGE_VIEWPAGER_POSITION = 0

private const val REVIEW_COUNT_ZERO = 0

//Empty string
private const val EMPTY_STRING = ""

private const val INITIAL_INDEX = 0

private const val TEXTVIEW_MIN_LINES = 1
/**
 * Text views using these limits are kept between one and five lines.
 */
private const val TEXTVIEW_MAX_LINES = 5

private const val ONE_PERSONALIZATION_OPTION = 1

//Fixed parent start_x
private const val PARENT_START_X = 0

// Fixed initial position
private const val INITIAL_POSITION = 0

private const val NO_PADDING = 0

private const val PRODUCT_ID_SEPARATOR = "-"
private const val NO_CATEGORY = 0
/**
 * ISO 4217 code for the US dollar.
 */
private const val CURRENCY = "USD"
private const val PRODUCT_DETAIL = "ProductDetail"
private const val CATEGORY_STR = "Category"

private const val REQUEST_CODE = 1001
/**
 * Scheme for a package URI, the form Android's application details settings screen expects.
 */
private const val APPLICATION_DETAILS_SETTINGS_URI_SCHEME = "package"
private const val PDP_NOT_FROM_CERTONA = "PDP: not from certona"
private const val BUNDLE_HOTSPOT_TYPE = "hotspotType"
private const val BUNDLE_HOTSPOT_VALUE = "hotspotValue"
private const val BUNDLE_HOTSPOT_PEMOLE_CODE = "pemoleCode"
/**
 * Unlike the other bundle keys, this value is a whole key=value pair rather than a bare key name.
 */
private const val BUNDLE_HOTSPOT_IS_EXTERNAL_URL = "isExternalLink=true"
internal const val PDP_PRODUCT_SOURCE_CAROUSEL = "PDP Recommendations"
private const val SCREEN_TYPE = "ProductDetailFragment"
