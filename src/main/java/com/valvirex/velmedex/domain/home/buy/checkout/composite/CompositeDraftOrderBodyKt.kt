/*
 * Defines file-private payment type names for gift card, credit card, PayPal, Klarna and Afterpay.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.composite

private const val GIFT_CARD_PAYMENT_TYPE = "GIFT_CARD"
private const val CREDIT_CARD_PAYMENT_TYPE = "CREDIT_CARD"
private const val PAYPAL_PAYMENT_TYPE = "PAYPAL"
private const val KLARNA_PAYMENT_TYPE = "KLARNA"
private const val AFTERPAY_PAYMENT_TYPE = "AFTERPAY"
