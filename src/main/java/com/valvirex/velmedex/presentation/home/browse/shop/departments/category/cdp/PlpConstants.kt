/*
 * Collects shared constants for the product list screen: margins, span counts, URL pieces, sort
 * keys and labels, gift card product ids, and search keyword parameter prefixes.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

object PlpConstants {

    const val NO_MARGIN = 0
    const val MARGIN_10 = 10
    const val MARGIN_40 = 40
    const val SNACK_BAR_DURATION = 10000
    const val IS_SELECTED = false
    const val INFO_PATH = "info.do"
    const val HTTP_SCHEME = "http://"
    const val HTTPS_SCHEME = "https://"
    const val CID = "cid"
    const val DEPARTMENT_TEXT = "department"
    const val SINGLE_SPAN = 1
    const val DOUBLE_SPAN = 2
    const val GAP_GIFT_CARD_PROD = "2116"
    const val AT_GIFT_CARD_PROD = "52564"
    const val BR_GIFT_CARD_PROD = "61830"
    const val ON_GIFT_CARD_PROD = "35433"
    /**
     * Regex anchored at both ends, so it matches a string of exactly 13 digits and nothing else.
     */
    const val SKU_PATTERN = "^[0-9]{13}$"
    const val FIRST_POSITION = 0
    const val ASC = "asc"
    const val DSC = "desc"
    const val HIGH = "high"
    const val LOW = "low"
    const val LABEL_LOW = "Price: Low to High"
    const val LABEL_HIGH = "Price: High to Low"
    const val PRODUCT_SPAN_OCCUPIED = 1
    const val CATEGORY_SPAN_OCCUPIED = 2
    /**
     * Each keyword, position and dept prefix ends with a space after the equals sign, and that
     * space becomes part of any string built from it.
     */
    const val SEARCH_KEYWORD_KEYWORD_PARAM = "keyword= "
    const val SEARCH_KEYWORD_POSITION_PARAM = "position= "
    const val SEARCH_KEYWORD_DEPT_PARAM = "dept= "
    const val SEARCH_KEYWORD_SEPARATOR_PARAM = " : "
    const val CATEGORY = "Category"
    const val ORDER_ONE = "1"
    const val ORDER_TWO = "2"
}
