/*
 * Billing address used inside a card update; JvmName sets the JVM facade class name to
 * UpdatePaymentCardKt.
 */
@file:JvmName("UpdatePaymentCardKt")

package com.valvirex.velmedex.domain.home.profile.account.payment.model

/**
 * Default for country, which stays nullable, so a caller may still pass null explicitly.
 */
private const val US = "US"

data class UpdatePaymentCardBillingAddress(
    val firstName: String,
    val lastName: String,
    val address1: String,
    val address2: String? = null,
    val city: String,
    val state: String? = null,
    val country: String? = US,
    val zip: String,
    val phone: String
)
