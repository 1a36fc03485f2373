/*
 * File-private constants for the featured screen: hotspot bundle keys, pieces for building URLs
 * and labels, and position, scroll and delay values. Because they are private, they can be used
 * only inside this file.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

private const val APPLICATION_DETAILS_SETTINGS_URI_SCHEME = "package"
private const val BUNDLE_HOTSPOT_IS_EXTERNAL_URL = "isExternalLink=true"
private const val BUNDLE_HOTSPOT_PEMOLE_CODE = "pemoleCode"
private const val BUNDLE_HOTSPOT_TYPE = "hotspotType"
private const val BUNDLE_HOTSPOT_VALUE = "hotspotValue"
private const val CATEGORY_STR = "Category"
private const val EMPTY_STRING = ""
private const val FEATURED = "Featured"
private const val FIRST_POSITION = 0
private const val HOME_TEXT = "home"
private const val HYPHEN = "-"
private const val IMAGE_SERVER_DOMAIN = "https://www.brand.example"
private const val NO_CATEGORY = 0
private const val NO_SCROLL = -1
private const val POOR_INTERNET_BANNER_RUNNABLE_DELAY = 15000L
/**
 * This value starts with "://", so a scheme must go in front of it and a category value after it
 * to form a full link.
 */
private const val PRODUCTS_SEARCH_DEEPLINK = "://products/search?cat="
private const val PROMO_DETAILS = "PROMO DETAILS"
private const val RELATIVE_URL_BROWSE = "/browse"
private const val SCREEN_TYPE = "Featured"
private const val UNDERSCORE = "_"
