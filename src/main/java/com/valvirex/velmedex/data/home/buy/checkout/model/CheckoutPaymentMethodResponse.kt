/*
 * Holds one checkout payment option: its card, billing address, and selected and default flags.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model

import com.valvirex.velmedex.data.home.buy.model.CardResponse

data class CheckoutPaymentMethodResponse(
    val selected: Boolean,
    val default: Boolean,
    val card: CardResponse,
    val billingAddress: CheckoutAddressResponse
)
