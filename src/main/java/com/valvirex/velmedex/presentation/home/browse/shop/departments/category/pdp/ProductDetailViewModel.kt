/*
 * Declares the text, index and numeric constants for the product detail view model. The first
 * group is private to this file. The last four have no modifier, so they are public and other
 * files can read them.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

private const val ADD_TO_CART = "add_to_cart"
private const val COLON = ":"
private const val COMMA = ","
/**
 * Pattern letters put the day first, then the month, then a four-digit year. Capital MM means
 * month here, while lowercase mm would mean minutes.
 */
private const val DATE_FORMAT = "dd/MM/yyyy"
private const val DIMENSIONS_TITLE = "Dimensions"
private const val DOLLAR = "$"
private const val DOUBLE_LINE_BREAK = "\n\n"
private const val EMPTY_STRING = ""
private const val FABRIC_CARE_TITLE = "Fabric & Care"
private const val FIT_SIZE_TITLE = "Fit & Sizing"
private const val GIFTCARD_SCREEN_APP = "Gift card Landing"
/**
 * Holds -1, which lies outside any zero-based index. UNSELECTED_INDEX below uses the same value.
 */
private const val INVALID_INDEX = -1
private const val NO_PRICE = 0.0
private const val ONE = 1
private const val PDP_VIDEO_CAROUSEL_INDEX = "av3"
private const val PICKUP_POSITION_DRALATIX = 1
private const val PIPE = "|"
private const val PRODUCTS = "Products"
private const val PRODUCT_DESCRIPTION_TITLE = "Product Details"
private const val PRODUCT_ID_DELIMITER = "-"
private const val PRODUCT_ID_LENGTH = 9
private const val QUANTITY_FIVE = 5
private const val QUANTITY_ONE = 1
private const val REVIEWS_TITLE = "Reviews"
private const val SHARE_URL = "/browse/product.do?pid="
private const val SHIPPING_AND_RETURNS = "Shipping & Returns"
private const val SIMPLE_LINE_BREAK = "\n"
private const val STYLE_ID_LENGTH = 6
private const val UNIVERSAL_ID_PREFIX = '0'
private const val WANTS_SOLD_OUT_KEY = "wantsSoldOut"
private const val ZERO_INDEX = 0
const val EXCLUDED_FROM_PROMOTIONS = "Excluded from promotions"
const val INFO_TAB_ASSEMBLY_INSTRUCTIONS = "Assembly Instructions"
/**
 * Has the same text as the private DIMENSIONS_TITLE, but other files can reach this one.
 */
const val INFO_TAB_DIMENSIONS = "Dimensions"
const val UNSELECTED_INDEX = -1
