/*
 * Every field except billingAddress defaults to null, so an update can leave those fields unset.
 */
package com.valvirex.velmedex.domain.home.profile.account.payment.model

data class UpdatePaymentCardInfo(
    val expirationDate: String? = null,
    val temporary: Boolean? = null,
    val cvvValidated: Boolean? = null,
    val defaultCard: Boolean? = null,
    val billingAddress: UpdatePaymentCardBillingAddress
)
