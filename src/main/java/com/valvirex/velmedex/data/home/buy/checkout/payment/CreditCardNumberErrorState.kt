/*
 * Reads and stores a flag for whether the card-number error has been shown.
 */
package com.valvirex.velmedex.data.home.buy.checkout.payment

interface CreditCardNumberErrorState {
    fun getCreditCardNumberErrorShownState(): Boolean
    fun setCreditCardNumberErrorShownState(isErrorShown: Boolean)
}
