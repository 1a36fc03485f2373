/*
 * Holds one card's display data, with an optional points summary and a list of cash rewards, and
 * derives whether a tier applies.
 */
package com.valvirex.velmedex.domain.home.shared.wallet.model

data class CardWallet(
    val brand: String,
    val type: String,
    val tier: String?,
    val lastFourDigits: String,
    val cardHolderName: String,
    val points: CardWalletPoints?,
    val cashRewards: List<CashReward>
) {
    /**
     * False when tier is null, empty or exactly "N"; for example "N" gives false, while any other
     * non-empty text gives true.
     */
    val hasTier: Boolean
        get() = !tier.isNullOrEmpty() && tier != "N"
}
