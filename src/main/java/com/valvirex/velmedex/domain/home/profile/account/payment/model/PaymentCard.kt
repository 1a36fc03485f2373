package com.valvirex.velmedex.domain.home.profile.account.payment.model

/**
 * A card to add; id stays null for a card the server has not stored yet.
 */
data class PaymentCard(
    val paymentObject: PaymentCardInfo,
    val id: String? = null,
)
