package com.valvirex.velmedex.domain.home.profile.account.payment.model

/**
 * cardType and cardBrand may be null, but lastFour and billingAddress are always required.
 */
data class PaymentObject(
    val cardType: String?,
    val lastFour: String,
    val billingAddress: BillingAddress,
    val cardBrand: String?,
    val validatedCvv: Boolean
)
