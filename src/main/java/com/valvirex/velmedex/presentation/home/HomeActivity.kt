/*
 * Declares the key strings, request codes, layout values and animation timings for the home
 * screen. The private constants can be used only inside this file, while the ones from PLP_SOURCE
 * onward are public and can serve as shared argument keys elsewhere.
 */
package com.valvirex.velmedex.presentation.home

private const val REQUEST_CODE_ORDER_DETAILS = 2112

private const val REQUEST_CODE_PURCHASE_HISTORY = 2232

private const val EXPERIMENT_PATH_LIMIT = 2

private const val BIAS_HOME_NEW_MINI_ITEM_BAG = 0.74f

private const val BIAS_HOME_MINI_ITEM_BAG = 0.27f

private const val NO_PADDING = 0

private const val MY_BAG_MAX_COUNT = 99

private const val BAG_ICON_ANIMATION_END_VAL = 1

private const val BAG_ICON_ANIMATION_INIT_VAL = 0

private const val ZERO_FLOAT = 0f

private const val BAG_ICON_ANIMATION_NO_DELAY = 0L

/**
 * The delay, the duration and the no-delay value are all in the Long type, in the same unit.
 */
private const val BAG_ICON_ANIMATION_DELAY = 500L

private const val BAG_ICON_ANIMATION_DURATION = 200L

private const val CLOSE_COACH_MARK_MARGIN = 30

private const val GO_TO_BAG_ARG = "goToBag"

private const val GO_TO_SHOP_ARG = "goToShop"

private const val CLOSE_COACH_MARK_TAG = "closeCoachMarkTag"

private const val NO_SAVINGS_AMOUNT = "0.0"

private const val PRODUCT_ID_ARG = "productId"

private const val PRODUCT_SOURCE_ARG = "productSource"

private const val PRODUCT_BRAND_ARG = "productBrand"

private const val ERROR_DEBUG_MESSAGE = "ERROR_DEBUG_MESSAGE"

/**
 * This is a second private SHOP; file scoping keeps it apart from the one in HeaderFragment.kt in
 * the same package.
 */
private const val SHOP = "Shop"

/**
 * These keys are public, so changing any of their string values changes them for every caller that
 * reads or writes under them.
 */
const val PLP_SOURCE = "plpSource"

const val DEPARTMENT_ID = "departmentId"

const val DEPARTMENT_CATEGORY = "departmentCategory"

const val IS_DEALS_TAB = "isDealsTab"

const val DEPARTMENT_PARENT_CATEGORY = "departmentParentCategory"

const val CHILD_CATEGORY_NAME = "childCategoryName"

const val CATEGORY_ID = "categoryId"

const val DEAPARTMENT_NAME = "departmentName"

const val NEW_ARRIVAL_AT = "newArrivalMenu"
