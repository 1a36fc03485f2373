package com.valvirex.velmedex.domain.home.profile.account.payment.model

/**
 * Billing address of a stored payment method as the server returns it; only the first name is
 * always present.
 */
data class BillingAddress(
    val id: String?,
    val firstName: String,
    val lastName: String?,
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    val zip: String?,
    val phone: String?,
    // Set by PaymentMethodsHeadlessMapper
    val isEmergency: Boolean = false,
    val isValidated: Boolean = false
)
