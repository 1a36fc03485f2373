/*
 * Holds string and character keys for filter facet ids, plus pieces for building labels such as
 * separators, a dollar sign and a color caption. As private top-level constants, they are visible
 * only inside this file.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

private const val COMMA = ","

private const val PIPE = "|"

private const val STYLE_ID = "style"

private const val FEATURED = "featured"

private const val PERFORMANCETECHNOLOGY_ID = "performanceTechnology"

private const val TEAM_ID = "team"

private const val ACTIVITY_ID = "activity"

private const val LENGTH_ID = "length"

private const val SLEEVELENGTH_ID = "sleeveLength"

private const val POPULARSEARCHES_ID = "popularSearches"

private const val SLEEVETYPE_ID = "sleeveType"

private const val SUPPORTTYPE_ID = "supportType"

private const val COLLECTION_ID = "collection"

private const val COVERAGE_ID = "coverage"

private const val RISE_ID = "rise"

private const val PRICE_ID = "price"

private const val FIT_ID = "fit"

/**
 * Differs from FIT_ID only by the trailing dash. An exact match tells size and fit apart, but a
 * startsWith check on FIT_ID would accept both.
 */
private const val SIZE_FILTER_ID = "fit-"

private const val FABRICMATERIAL_ID = "fabricMaterial"

private const val LEGSHAPE_ID = "legShape"

private const val NECKLINE_ID = "neckline"

private const val COLOR_ID = "color"

private const val WASH_ID = "wash"

private const val PANELTYPE_ID = "panelType"

private const val OCCASION_ID = "occasion"

private const val DETAILS_ID = "details"

private const val DESTRUCTION_ID = "destruction"

private const val PREGNANCYSTAGE_ID = "pregnancyStage"

private const val BRATYPE_ID = "braType"

private const val STRETCH_ID = "stretch"

private const val ITEMTYPE_ID = "itemType"

private const val PACKAGEQUANTITY_ID = "packageQuantity"

private const val INSEAM_ID = "inseam"

private const val DEPARTMENT_ID = "department"

/**
 * A Char rather than a String, so it suits the split or indexOf overloads that take a single
 * character.
 */
private const val DASH_DELIMITER = '-'

private const val UNIVERSAL_LINK = "Deeplink"

private const val MIN_SELECTED_LABEL = "MIN_SELECTED"

private const val MAX_SELECTED_LABEL = "MAX_SELECTED"

private const val DOLLAR_SIGN = "$"

/**
 * COLON has no trailing space, while COLON_SPACE and COLOR_LABEL each end in one, so text joined
 * with either needs no extra padding.
 */
private const val COLON = ":"
private const val COLON_SPACE = ": "
private const val COLOR_LABEL = "Color: "
