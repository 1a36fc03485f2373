/*
 * Declares constants private to this file: payment mode names, status codes (0 default, 1
 * returned, 2 cancelled), UTC date and time patterns, empty and zero defaults, and a UPS
 * delimiter.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.mapper

private const val AFTERPAY_MODE_TYPE = "Afterpay"
private const val KLARNA_MODE_TYPE = "KLARNA"
private const val PAYPAL_MODE_TYPE = "PayPal"
private const val GIFT_CARD = "GIFT_CARD"
private const val CASH = "CASH"
private const val CREDIT_CARD = "CREDIT_CARD"
private const val DIGITAL_WALLET = "DIGITAL_WALLET"
private const val SHIPPING_ADDRESS = "Shipping Address"
private const val STATUS_DEFAULT = 0
private const val STATUS_RETURNED = 1
private const val STATUS_CANCELLED = 2
private const val UTC = "UTC"
/**
 * The Z is quoted, so it is matched as a literal character rather than parsed as a zone offset.
 */
private const val FORMAT_DATE_TIME_Z = "yyyy-MM-dd'T'HH:mm:ss'Z'"
private const val ORDER_DATE_UI_FORMAT = "MMM d, yyyy"
private const val EXPIRATION_FORMAT = "h:mm a"
private const val EMPTY = ""
private const val ZERO = 0
private const val UPS_DELIMITER = "UPS"
