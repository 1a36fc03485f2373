/*
 * Models one wallet card; only tier lacks a default and must always be passed, though it may be
 * null.
 */
package com.valvirex.velmedex.framework.profile.wallet.model

data class CardWalletEntity(
    val brand: String = "",
    val type: String = "",
    val tier: String?,
    val lastFourDigits: String = "",
    val cardHolderName: String = "",
    val points: CardWalletPointsEntity? = null,
    val cashRewards: List<CashRewardEntity> = emptyList()
)

private const val EMPTY_STRING = ""
