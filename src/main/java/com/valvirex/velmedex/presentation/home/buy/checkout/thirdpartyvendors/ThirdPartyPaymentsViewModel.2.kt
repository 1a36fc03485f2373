/*
 * Private, file-level constants: the Klarna and Afterpay redirect confirm and cancel URLs, plus a
 * two-decimal count, all visible only within this file.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors

private const val REDIRECT_CONFIRM_URL_KLARNA = "https://www.store.example/confirm"
private const val REDIRECT_CANCEL_URL_KLARNA = "https://www.store.example/cancel"
private const val REDIRECT_CONFIRM_URL_AFTERPAY = "https://www.afterpay-merchant.com/confirm"
private const val REDIRECT_CANCEL_URL_AFTERPAY = "https://www.afterpay-merchant.com/cancel"
private const val TWO_DECIMALS = 2
