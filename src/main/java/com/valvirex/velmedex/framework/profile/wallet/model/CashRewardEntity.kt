/*
 * Holds one cash reward: amount, expiry, legal terms, promotion and bar codes, promotion id and
 * whether it is applied, each with a default.
 */
package com.valvirex.velmedex.framework.profile.wallet.model

private const val EMPTY_STRING = ""

data class CashRewardEntity(
    val amount: Double = 0.0,
    val expiryDate: String = EMPTY_STRING,
    val legalTerms: String = EMPTY_STRING,
    val promotionCode: String = EMPTY_STRING,
    val barCode: String = EMPTY_STRING,
    val promotionId: Long = 0,
    val applied: Boolean = false,
)
