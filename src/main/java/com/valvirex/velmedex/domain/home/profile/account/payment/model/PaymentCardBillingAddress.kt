package com.valvirex.velmedex.domain.home.profile.account.payment.model

/**
 * Billing address of a new card; address2 and state may be absent.
 */
data class PaymentCardBillingAddress(
    val firstName: String,
    val lastName: String,
    val address1: String,
    val address2: String? = null,
    val city: String,
    val state: String? = null,
    val country: String? = "US",
    val zip: String,
    val phone: String,
)
