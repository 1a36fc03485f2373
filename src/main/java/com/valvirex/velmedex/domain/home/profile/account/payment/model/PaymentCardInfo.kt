package com.valvirex.velmedex.domain.home.profile.account.payment.model

/**
 * Card details of a [PaymentCard]; only the billing address and expiration date are required.
 */
data class PaymentCardInfo(
    val billingAddress: PaymentCardBillingAddress,
    val expirationDate: String,
    val cardType: String? = null,
    val cardBrand: String? = null,
    val temporary: Boolean = false,
    val lastFour: String? = null,
    val isDefault: Boolean = false,
)
