/*
 * Data class describing one wallet card, including its cash rewards and optional points.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.model

data class WalletResponseCard(
    val brand: String,
    val cardHolderName: String,
    val cashRewards: List<WalletResponseCashReward>,
    val lastFourDigits: String,
    val points: WalletResponseCardPoints?,
    val type: String,
    val tier: String? = null
)
