/*
 * Declares file-private constants only: a backorder message prefix, option labels, image
 * resolution, type and usage names, stock status codes, a timestamp pattern and index values.
 */
package com.valvirex.velmedex.presentation.home.browse.pdps.mapper

private const val BACK_ORDER_MESSAGE = "Backordered - est. ship date "
private const val COLOR = "Color"
private const val DEFAULT_FIT_ID = "1"
private const val DROPSHIP = "dropship"
private const val HYPHEN = "-"
private const val IMAGE_BASE_URL = "https://www1.assets-gap.com/"
private const val IMAGE_RESOLUTION_LARGE = "large"
private const val IMAGE_RESOLUTION_SMALL = "small"
private const val IMAGE_RESOLUTION_ZOOM = "zoom"
private const val IMAGE_TYPE_QUICK_LOOK_IMAGE = "QUICK LOOK IMAGE"
private const val IMAGE_TYPE_SWATCH = "SWATCH"
private const val IMAGE_TYPE_VIEW_LARGE_IMAGE = "VIEW LARGE IMAGE"
private const val IMAGE_TYPE_ZOOM = "ZOOM"
private const val IMAGE_USAGE_LARGE = "large"
private const val IMAGE_USAGE_SMALL = "small"
/**
 * Pattern for a four-digit year, then month and day, a literal T, then 24-hour time to the second,
 * with no zone or fraction.
 */
private const val INPUT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
private const val INVALID_INDEX = -1
private const val MERGE_VARIANT = "Merge Variant"
private const val MERGE_VARIANT_PATITE = "Petite"
private const val NULL_TEXT = "null"
private const val ON_ORDER = "ON_ORDER"
private const val OUT_OF_STOCK = "OUT_OF_STOCK"
private const val P01 = "p01"
private const val P1 = "p1"
private const val PIPE = "|"
private const val SIZE = "Size"
private const val SIZE_2_INSEAM = "Inseam"
private const val SPACE = " "
private const val TBD = "tbd"
/**
 * Lowercase and uppercase forms of one word; an exact comparison against one will not match the
 * other.
 */
private const val TYPE_VIDEO = "video"
private const val TYPE_VIDEO_CAP = "VIDEO"
private const val VIDEO_POSITION_CHARS_REMOVED = 2
private const val ZERO_INDEX = 0
