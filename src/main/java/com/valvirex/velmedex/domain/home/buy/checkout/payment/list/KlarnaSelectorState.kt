/*
 * The three display states of the Klarna payment selector.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment.list

enum class KlarnaSelectorState {
    KlarnaSelectorVisibleSelected,
    KlarnaSelectorVisibleUnselected,
    KlarnaSelectorHidden,
}
