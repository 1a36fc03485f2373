/*
 * Holds private constants for the favorites screen: analytics event and screen names, keys for
 * product fields, a base image domain, an error code, limits for recommendations and categories,
 * and paging defaults. Because they are private top-level declarations, only code in this file can
 * see them.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

private const val EMPTY_STRING = ""

private const val FAVORITE_ADDED = "Favorite Added"

private const val FAVORITE_REMOVED = "Favorite Removed"

private const val IMAGE_SERVER_DOMAIN = "https://www.retailer.example"

/**
 * This is the literal text "null", which is not the same as EMPTY_STRING.
 */
private const val NULL_STRING = "null"

private const val HYPHEN = "-"

private const val DEEPLINK = "deeplink"

private const val PRODUCT_NAME = "name"

private const val ORIGINAL_PRICE = "originalPrice"

private const val DISCOUNTED_PRICE = "discountedPrice"

private const val IMAGE_URL = "image"

private const val PRODUCT_SOURCE = "productSource"

private const val PRODUCT_ID = "productId"

private const val STYLE_ID = "styleId"

private const val SOLD_OUT_PRODUCT = "soldOutProduct"

private const val ZERO = 0

private const val UPDATE_BY_1 = 1

/**
 * This has the same value that the delete flow compares against to skip posting an error.
 */
private const val ERROR_CODE = 404

private const val SKU_LENGTH = 13

private const val ACTION_TYPE = "Long Press"

private const val BAG_SCREEN_APP = "Favorites"

private const val EMPTY_BAG_SCREEN_APP = "Empty Favorites"

private const val MAX_NUMBER_OF_RECOMMENDATIONS = 6

private const val MAX_NUMBER_OF_CATEGORIES = 6

private const val OFFSET = 4

private const val DEFAULT_PAGE = 1
