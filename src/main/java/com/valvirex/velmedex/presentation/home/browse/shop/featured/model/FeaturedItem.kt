package com.valvirex.velmedex.presentation.home.browse.shop.featured.model

/**
 * Item ids run 0 to 17 with no repeats; only the two Braze ids are visible outside this file.
 */
const val BRAZE_HEADER_ITEM_ID = 6

const val BRAZE_CAROUSEL_ITEM = 16

private const val CASH_WIDGET_ITEM_ID = 0

private const val REWARDS_WIDGET_ITEM_ID = 1

private const val REMOTE_IMAGE_ITEM_ID = 2

private const val PRODUCT_CAROUSEL_ITEM_ID = 3

private const val PRODUCT_RECOMMENDATIONS_ITEM_ID = 4

private const val BROWSE_BY_DEPARTMENT_ITEM_ID = 5

private const val NOTIFICATIONS_CONTENT_ITEM_ID = 7

private const val COMMUNITY_CONTENT_ITEM_ID = 8

private const val STORE_INFO_AVAILABLE_ITEM_ID = 9

private const val STORE_INFO_UNAVAILABLE_ITEM_ID = 10

private const val CATEGORY_CAROUSEL_ITEM_ID = 11

private const val FULL_WIDTH_PRODUCT_CAROUSEL_ITEM_ID = 12

private const val FULL_WIDTH_CAROUSEL_HERO = 13

private const val REMOTE_VIDEO_ITEM_ID = 14

private const val STORE_INFO_UNAVAILABLE_AT_ITEM_ID = 15

/**
 * Takes 17 because 16 is already used by BRAZE_CAROUSEL_ITEM.
 */
private const val COUNTDOWN_TIMER_ITEM_ID = 17
