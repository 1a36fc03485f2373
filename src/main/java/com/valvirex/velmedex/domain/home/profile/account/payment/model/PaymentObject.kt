/*
 * Holds one card's details: the last-four string, billing address, card type and brand, whether
 * the CVV was validated, and optional expiry, default and temporary flags.
 */
package com.valvirex.velmedex.domain.home.profile.account.payment.model

/**
 * The first five fields must be passed, and every later field has a default, so callers may omit
 * it.
 */
data class PaymentObject(
    val cardType: String?,
    val lastFour: String,
    val billingAddress: BillingAddress,
    val cardBrand: String?,
    val validatedCvv: Boolean,
    // Read by PaymentMethodUiMapper, filled by PaymentMethodsHeadlessMapper
    val headlessCardType: String? = null,
    val headlessCardBrand: String? = null,
    val isDefault: Boolean = false,
    val expirationYear: String? = null,
    val expirationMonth: String? = null,
    val temporary: Boolean = false
)
