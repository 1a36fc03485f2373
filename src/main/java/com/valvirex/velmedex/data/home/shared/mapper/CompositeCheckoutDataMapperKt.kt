/*
 * Shared constants for the composite checkout mapper: payment type names, checkout group ids,
 * shipping type labels, the month/day/year pattern for get-it-by dates, the base address for
 * images, and integer and decimal zero values.
 */
package com.valvirex.velmedex.data.home.shared.mapper

internal const val AFTERPAY = "AFTERPAY"

internal const val BACK_ORDER_GROUP_ID = "BackOrderGroup"

internal const val CREDIT_CARD = "CREDIT_CARD"

internal const val GAP_REGULAR_GROUP_ID = "GapRegularGroup"

internal const val GET_IT_BY_DATE_FORMAT = "MM/dd/yyyy"

internal const val GIFT_CARD = "GIFT_CARD"

internal const val IMAGE_BASE_URL = "https://www1.assets-store.example/"

internal const val INT_ZERO = 0

internal const val KLARNA = "KLARNA"

internal const val OMNI = "OMNI"

internal const val PAYPAL = "PAYPAL"

internal const val SHIP = "SHIP"

internal const val UPS = "UPS"

internal const val ZERO = 0

internal const val ZERO_DOLLARS = 0.0
