/*
 * Closed set of three PayPal button states: hidden, shown disabled, or shown enabled.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.paypal.model

sealed class PayPalButtonState {
    object HidePayPalButton : PayPalButtonState()
    object ShowDisabledPayPalButton : PayPalButtonState()
    object ShowEnabledPayPalButton : PayPalButtonState()
}
