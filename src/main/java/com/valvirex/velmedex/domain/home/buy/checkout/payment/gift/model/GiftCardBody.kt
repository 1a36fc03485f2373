/*
 * Checkout request bodies for gift cards: adding one carries card and PIN tokens plus the last
 * four digits, while removing one needs only the card token.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment.gift.model

import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutBody

sealed class GiftCardBody : CheckoutBody {
    data class AddGiftCard(
        val cardToken: String,
        val pinToken: String,
        val lastFour: String,
    ) : GiftCardBody()

    data class RemoveGiftCard(val cardToken: String) : GiftCardBody()
}
