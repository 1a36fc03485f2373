/*
 * Request body for placing an order, and it is also usable wherever a CheckoutBody is expected.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.review.model

import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutBody

/**
 * Every field is nullable, so any of them can be left unset.
 */
data class CheckoutPlaceOrderBody(val cvv: String?,
                                  val orderDeviceId: String?,
                                  val payments: List<DigitalWalletRequest>?,
                                  val secureSessionId: String?):CheckoutBody
