/*
 * File-private constants that name the PayPal, Klarna and Afterpay digital wallet types.
 */
@file:JvmName("CheckoutPlaceOrderBodyKt")

package com.valvirex.velmedex.domain.home.buy.checkout.review.model

private const val PAYPAL_DIGITAL_WALLET_TYPE = "PAYPAL"

private const val KLARNA_DIGITAL_WALLET_TYPE = "KLARNA"

private const val AFTERPAY_DIGITAL_WALLET_TYPE = "AFTERPAY"
