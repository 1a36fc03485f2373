package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model

/**
 * Equality compares all fields, not just id.
 */
data class PaymentMethodUiModel(
    val id: String,
    val cardInfo: String,
    val street: String,
    val cityStateZip: String,
    val isDefault: Boolean = false,
)
