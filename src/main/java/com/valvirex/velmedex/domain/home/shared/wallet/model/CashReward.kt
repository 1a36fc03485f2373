/*
 * Holds one cash reward's amount, codes, legal terms and expiry date; applied is false unless
 * given.
 */
package com.valvirex.velmedex.domain.home.shared.wallet.model

data class CashReward(
    val amount: Double,
    val expiryDate: String,
    val legalTerms: String,
    val promotionCode: String,
    val barCode: String,
    val promotionId: Long,
    val applied: Boolean = false
)
