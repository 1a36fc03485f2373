/*
 * Holds only file-private constants, so none of them can be read outside this file.
 */
package com.valvirex.velmedex.framework.home.browse.categoryproductsearch.service

private const val AT = "AT"
private const val BR = "BR"
private const val DROPSHIP = "Dropship"
private const val EMPTY_STRING = ""
/**
 * Facet keys for the color, department, price, size and style filters.
 */
private const val FACETS_COLOR = "color"
private const val FACETS_DEPARTMENT = "department"
private const val FACETS_PRICE = "price"
private const val FACETS_SIZE = "size"
private const val FACETS_STYLE = "style"
private const val FALSE = "false"
private const val FIT = "fit-"
private const val GAP = "GAP"
private const val GP = "GP"
private const val IMAGE_BASE_URL = "https://www1.assets-gap.com/"
private const val ON = "ON"
private const val PLACEMENT_AV = "AV"
private const val PLACEMENT_P1 = "P01"
private const val PLACEMENT_S = "S"
private const val PLACEMENT_VI_ONESITE = "VI_ONESITE"
private const val PLACEMENT_VLI = "VLI"
/**
 * Price bound markers in two forms: plain MIN and MAX, and their _SELECTED variants.
 */
private const val PRICE_MAX = "MAX"
private const val PRICE_MAX_SELECTED = "MAX_SELECTED"
private const val PRICE_MIN = "MIN"
private const val PRICE_MIN_SELECTED = "MIN_SELECTED"
private const val QUANTITY = -1
private const val SIZE_1 = 1
/**
 * These are booleans stored as the text "true" and "false", not as Kotlin Boolean values.
 */
private const val TRUE = "true"
private const val UNDERSCORE = "_"
/**
 * Image usage labels for the large and small sizes.
 */
private const val USAGE_LARGE = "large"
private const val USAGE_SMALL = "small"
private const val ZERO = 0
