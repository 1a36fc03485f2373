/*
 * The three display states of the PayPal payment selector.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment.list

enum class PayPalSelectorState {
    PayPalSelectorVisibleSelected,
    PayPalSelectorVisibleUnselected,
    PayPalSelectorHidden,
}
