/*
 * Holds file-private keys, URL pieces, header line limits and text labels, plus one public mutable
 * facet count.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

private const val DEPARTMENT_ID = "department"

private const val SIZE_ID = "size"

private const val REVIEW_SCORE_ID = "reviewScore"

private const val SIZE_ID_PREFIX = "fit-"

private const val QUERY_PARAM_CAT_ID = "cid"

private const val INLINE_HEADER_MAX_LINES = 1

private const val ENLARGED_HEADER_MAX_LINES = 2

private const val DIVISION_PATH = "division.do"

private const val STYLE_ID_PREFIX = "style"

private const val SUB_CATEGORY_NAME = "sub_category_name"

private const val CATEGORY_NAME = "category_name"

private const val FEATURED = "featured"

private const val UNIVERSAL_LINK = "Deeplink"

private const val FAVORITES = "Favorites"

private const val FAVORITES_OOS = "My Favorites: OOS_shop similar"

private const val SIDE_BY_SIDE = "side by side"

private const val FULL_WIDTH = "full width"

/**
 * A public top-level var rather than a constant, so any code in the program can change it. Every
 * reader sees the same single value, which starts at 4.
 */
var EXPOSED_FACETS_COUNT: Int = 4
