/*
 * Pairs the fields to change with the ID of the card being updated.
 */
package com.valvirex.velmedex.domain.home.profile.account.payment.model

data class UpdatePaymentCard(
    val updatePaymentObject: UpdatePaymentCardInfo,
    val id: String,
)
