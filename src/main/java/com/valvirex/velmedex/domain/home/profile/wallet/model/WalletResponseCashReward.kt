/*
 * Carries the fields of one cash reward as immutable values with no logic.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.model

/**
 * expiryDate is kept as a raw String and is never parsed here.
 */
data class WalletResponseCashReward(
    val amount: Double,
    val applied: Boolean,
    val barCode: String,
    val expiryDate: String,
    val legalTerms: String,
    val promotionCode: String,
    val promotionId: Long
)
