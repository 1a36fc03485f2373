/*
 * Declares file-private string constants for market code, channel, currency and client app.
 */
@file:JvmName("PaymentInitializationRequestBodyKt")

package com.valvirex.velmedex.domain.home.buy.checkout.model

private const val MARKET_CODE = "US"
private const val CHANNEL = "WEB"
private const val CURRENCY = "USD"
private const val CLIENT_APP = "APP_ANDROID"
