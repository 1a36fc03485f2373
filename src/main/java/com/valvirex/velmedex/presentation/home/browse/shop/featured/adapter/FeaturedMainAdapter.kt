/*
 * Declares file-private constants: three string fragments and a set of integer view-type ids.
 * Being private, they are visible only inside this file.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter

private const val HYPHEN = "-"
private const val GIF_FILE_EXTENSION = ".gif"
private const val VIMEO_URL = "vimeo.com"
/**
 * Each view-type id is distinct, though the numbering has gaps and is not declared in order.
 * RecyclerView only needs the ids to be unique within one adapter, so a new id must not reuse any
 * value listed here.
 */
private const val CASH_WIDGET_VIEW_TYPE = 0
private const val REWARDS_WIDGET_VIEW_TYPE = 1
private const val PRODUCT_CAROUSEL_VIEW_TYPE = 3
private const val PRODUCT_RECOMMENDATION_VIEW_TYPE = 4
private const val COMMUNITY_CONTENT_VIEW_TYPE = 8
private const val NOTIFICATIONS_CONTENT_VIEW_TYPE = 7
private const val BRAZE_HEADER_VIEW_TYPE = 6
private const val AVAILABLE_STORE_INFO_VIEW_TYPE = 10
private const val UNAVAILABLE_STORE_INFO_VIEW_TYPE = 9
private const val REMOTE_VIMEO_VIDEO_VIEW_TYPE = 19
private const val COUNTDOWN_TIMER_TYPE = 20
private const val OBREZA_TYPE = 21
private const val FEATURED_DISCOVER_TYPE_STYLING = 22
private const val REMOTE_MEDIA_VIEW_TYPE = 23
private const val FEATURED_DYNAMIC_CAROUSEL_VIEW_TYPE = 24
private const val CATEGORY_CAROUSEL_VIEW_TYPE = 11
private const val AVAILABLE_STORE_INFO_AT_VIEW_TYPE = 16
private const val UNAVAILABLE_STORE_INFO_AT_VIEW_TYPE = 15
private const val FULL_WIDTH_PRODUCT_CAROUSEL_VIEW_TYPE = 12
private const val FULL_WIDTH_CAROUSEL_HERO = 13
private const val REMOTE_VIDEO_VIEW_TYPE = 14
private const val BRAZE_CAROUSEL_VIEW_TYPE = 17
