/*
 * Holds one reward's amount, codes, expiry, status and applied flag; every field has a non-null
 * default, and each string field takes EMPTY_STRING.
 */
package com.valvirex.velmedex.framework.profile.wallet.model

private const val EMPTY_STRING = ""

data class MultiTenderLoyaltyRewardEntity(
    val amount: Double = 0.0,
    val expiryDate: String = EMPTY_STRING,
    val legalTerms: String = EMPTY_STRING,
    val promotionCode: String = EMPTY_STRING,
    val barCode: String = EMPTY_STRING,
    val promotionId: Long = 0,
    val status: String = EMPTY_STRING,
    val applied: Boolean = false
)
