/*
 * File-private constants for checkout review mapping: a zero amount, image usage labels, a time
 * zone id, date patterns, fulfilment type codes with their display labels, and an image base URL.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.mapper

private const val ZERO_AMOUNT = 0.0
private const val SMALL_USAGE = "small"
private const val LARGE_USAGE = "large"
private const val UTC = "UTC"
private const val EMPTY = ""
private const val ZERO_STRING = "0"
private const val GAP_ITEMS_FULFILMENT_TYPE = "gap-items"
private const val UPS_FULFILMENT_TYPE = "access-point"
private const val BACKORDER_FULFILMENT_TYPE = "gap-backorder"
private const val DROPSHIP_FULFILMENT_TYPE = "3rd-party"
private const val DRALATIX = "DRALATIX"
private const val DROPSHIP = "Dropship"
private const val UPS = "UPS"
private const val SHIP = "SHIP"
private const val FORMAT_UTC_TIME_ZONE = "yyyy-MM-dd'T'HH:mm:ss'Z'"
/**
 * An unquoted Z writes a numeric zone offset such as +0000, whereas the pattern above prints a
 * literal Z.
 */
private const val FORMAT_UTC_TIME_ZONE_COMPOSE = "yyyy-MM-dd'T'HH:mm:ssZ"
private const val FORMAT_UTC_TIME_ZONE_BACKORDER_COMPOSE = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
private const val IMAGE_BASE_URL = "https://www1.assets.example/"
