/*
 * Immutable value holding one wallet reward; every field is non-null, so callers need no null
 * checks.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.model

data class WalletResponseReward(
    val amount: Double,
    val applied: Boolean,
    val barCode: String,
    val expiryDate: String,
    val legalTerms: String,
    val promotionCode: String,
    val promotionId: Long,
    val status: String
)
