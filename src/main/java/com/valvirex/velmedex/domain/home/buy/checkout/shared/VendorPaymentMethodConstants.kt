/*
 * Defines string identifiers for the Afterpay, PayPal and Klarna vendor payment items.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.shared

const val AFTERPAY_VENDOR_ITEM_ID = "AFTERPAY_VENDOR_ITEM_ID"

const val PAY_PAL_VENDOR_ITEM_ID = "PAY_PAL_VENDOR_ITEM_ID"

const val KLARNA_VENDOR_ITEM_ID = "KLARNA_VENDOR_ITEM_ID"
