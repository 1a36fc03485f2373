/*
 * The three display states of the Afterpay payment selector.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment.list

enum class AfterpaySelectorState {
    AfterpaySelectorVisibleSelected,
    AfterpaySelectorVisibleUnselected,
    AfterpaySelectorHidden,
}
