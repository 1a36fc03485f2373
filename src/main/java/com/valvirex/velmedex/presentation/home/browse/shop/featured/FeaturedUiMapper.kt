/*
 * File-private constants for mapping featured content into UI models. They cover component type
 * identifiers, tile and carousel names, timer tag prefixes, date patterns, and values used when
 * parsing hex colors.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

private const val COMMUNITY_COMPONENT = "community_app_component"
private const val BRAZE_HEADER_COMPONENT = "braze_header_app_component"
private const val CERTONA_APP_COMPONENT = "certona_app_component"
private const val STORE_INFO_COMPONENT = "storeinfo_app_component"
private const val PRODUCT_ID_SEPARATOR: String = "-"
private const val EXCLUDE_VI_BANNER = "CDP"

private const val TYPE_VIDEO: String = "video"

private const val START_INDEX = 0
private const val TIMER_APP_TAG_DELIMITER: String = "-"

private const val ALL_SIZES_PLACEMENT = "all"

/**
 * These are Java date-pattern strings. The first is month/day/year. The second is year/month/day
 * with a 24-hour hour and minutes.
 */
private const val DATE_FORMAT = "MM/dd/yyyy"
private const val DATE_FORMAT_WITH_TIME = "yyyy/MM/dd HH:mm"
private val FEATURED_ITEMS_SIZE_LIST = listOf(2, 4, 8)
private const val WHITE_COLOR = "FFFFFF"

/**
 * An ARGB hex color has eight digits. A six-digit RGB value such as WHITE_COLOR lacks the alpha
 * pair, and putting ARGB_ALPHA_VALUE_STRING in front gives "FFFFFFFF", which is eight digits with
 * full opacity.
 */
private const val ARGB_LENGTH = 8
private const val ARGB_ALPHA_VALUE_STRING = "FF"
/**
 * Radix for reading those hex strings. For example, "FFFFFFFF".toLong(16) is 4294967295.
 */
private const val BASE_HEXADECIMAL = 16

/**
 * -1 is the value Kotlin's indexOf and indexOfFirst return when nothing matches.
 */
private const val INVALID_INDEX = -1

private const val CATEGORY_CAROUSEL_COMPONENT = "curated_category_carousel_app_component"

private const val BRAZE_CAROUSEL_APP_COMPONENT = "braze_carousel_app_component"

private const val DEEP_LINK = "deeplink"
private const val DROPSHIP = "Dropship"
private const val EMPTY_STRING: String = ""
private const val FEATURED = "featured"
private const val FEATURED_CAROUSEL = "featuredCarousel"
private const val FULL_WIDTH_CAROUSEL = "fullWidthCarousel"
private const val FULL_WIDTH_PRODUCT_CAROUSEL_COMPONENT = "curated_product_carousel_app_component"
private const val IMAGE_TILE = "imageTile"
private const val LEGAL_LINE = "Legal Line"
private const val LOYALTY_COMPONENT = "loyalty_app_component"
private const val NOTIFICATIONS_COMPONENT = "notifications_app_component"
private const val OBREZA_APP_COMPONENT = "obreza_app_component"
private const val STORE_OPEN_CLOSE_HOUR_SPLIT_LIMIT = 2
private const val TIMER_APP_COMPONENT = "timer_app"
private const val TIMER_APP_COMPONENT_BOTTOM = "timer_app_component_bottom"
private const val TIMER_APP_COMPONENT_TOP = "timer_app_component_top"
private const val TIMER_APP_REVISED_COMPONENT_MIDDLE = "timer_app_revised_component_middle"
private const val TIMER_APP_TAG_PREFIX_DROP_DATE = "TimerDropDate"
private const val TIMER_APP_TAG_PREFIX_FONT_COLOR = "TimerFontColor"
private const val VIDEO_APP_COMPONENT = "video_app_component"
private const val VIDEO_TILE = "videoTile"
