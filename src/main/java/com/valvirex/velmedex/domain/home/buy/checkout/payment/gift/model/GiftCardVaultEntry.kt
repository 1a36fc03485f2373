/*
 * Holds the card and PIN token pair for one gift card.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment.gift.model

data class GiftCardVaultEntry(
    val cardToken: String,
    val pinToken: String,
)
