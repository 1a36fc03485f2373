/*
 * Declares the file-level constants for the product list: sort labels and their query values,
 * query-parameter fragments, paging sizes and sentinel counts. JvmName names the JVM class
 * ProductListViewModelKt.
 */
@file:JvmName("ProductListViewModelKt")

package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

private const val NO_VALUE = 0f
/**
 * At -1 this differs from NO_PRODUCTS, which is 0, so the two sentinels never coincide.
 */
private const val NO_PRODUCTS_COUNT = -1
const val NO_PRODUCTS = 0
private const val UNIVERSAL_LINK = "Deeplink"
private const val ACTION_TYPE = "Long Press"
private const val DEFAULT_SORT_BY_TOP_RATED_CATEGORY = "000000"
private const val NEW = "New"
private const val RATED = "Top Rated"
/**
 * Both price labels begin with PRICE_LABEL and then give the direction text.
 */
private const val LOW_PRICE = "Price: Low to High"
private const val HIGH_PRICE = "Price: High to Low"
private const val PRICE_LABEL = "Price: "
private const val NO_RESULTS_ERROR_CODE = 400
private const val STATE_IS_SINGLE_GRID = "isSingleGrid"
private const val PARAM_SORT_BY = "sortBy"
private const val PAGE_SIZE = 20
private const val PREFETCH_DISTANCE = 10
/**
 * Holds the same string as UNIVERSAL_LINK.
 */
private const val DEEPLINK = "Deeplink"
private const val DEPARTMENT = "department"
/**
 * Equals DEPARTMENT followed by EQUALS, which is a department parameter with an empty value.
 */
private const val EMPTY_DEPARTMENT = "department="
private const val ALL_DEPARTMENTS_PARAM = "All Departments"
private const val COMMA = ","
private const val EQUALS = "="
private const val SIZE = "size"
private const val SIZE_FIT = "fit-"
private const val BLANK = ""
private const val PRICE_VALUE = "price"
private const val RATED_VALUE = "reviewScore"
private const val NEWNESS_VALUE = "newness"
private const val GROUP_ID = "group_id"
private const val VENDOR_CONSTRUCTOR_IO = "soldelio"
private const val BEST_SELLERS = "bestsellers"
