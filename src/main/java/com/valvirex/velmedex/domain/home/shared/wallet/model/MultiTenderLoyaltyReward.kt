/*
 * Holds one loyalty reward as immutable data; applied starts false unless a caller passes true or
 * uses copy().
 */
package com.valvirex.velmedex.domain.home.shared.wallet.model

data class MultiTenderLoyaltyReward(
    val amount: Double,
    val expiryDate: String,
    val legalTerms: String,
    val promotionCode: String,
    val barCode: String,
    val promotionId: Long,
    val status: String,
    val applied: Boolean = false

)
