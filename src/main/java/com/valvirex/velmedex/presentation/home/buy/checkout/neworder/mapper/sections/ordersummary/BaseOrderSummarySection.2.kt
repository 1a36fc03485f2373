/*
 * Private constants for payment method names, empty text, a free label and a zero amount.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.ordersummary

private const val KLARNA = "KLARNA"

private const val PAYPAL = "PAYPAL"

private const val AFTERPAY = "AFTERPAY"

private const val BLANK = ""

private const val FREE = "FREE"

private const val FREE_VALUE = 0.0
