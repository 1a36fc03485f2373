package com.valvirex.velmedex.domain.home.buy.checkout.model

/**
 * Id, brand and expiry parts may be null; the other fields are always required.
 */
data class Card(
    val id: String?,
    val cardType: String,
    val lastFour: String,
    val validatedCvv: Boolean,
    val cardBrand: String?,
    val isExpired: Boolean,
    val expirationYear: String?,
    val expirationMonth: String?,
    val defaultCard: Boolean = false,
)
