/*
 * Payment mode strings that each vendor subtype passes to its base class.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.model

/**
 * Third Party Payment Vendor Types
 *
 * Add new values for each vendor you integrate
 */
internal const val PAYMENT_MODE_AFTERPAY = "AFTERPAY"
internal const val PAYMENT_MODE_KLARNA = "KLARNA"
