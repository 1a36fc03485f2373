/*
 * Data class grouping wallet cards, offers, mtl and user models, each alongside a boolean flag.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.model

data class WalletResponse(
    val cards: List<WalletResponseCard>,
    val hasCards: Boolean,
    val hasCustomerValue: Boolean,
    val hasMtl: Boolean?,
    val hasOffers: Boolean,
    val mtl: WalletResponseMtl,
    val offers: List<WalletResponseOffer>,
    val user: WalletResponseUser
)
