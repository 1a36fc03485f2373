/*
 * Groups a user's offers, cards and multi-tender loyalty record with caller-supplied presence
 * flags and a pull timestamp, and answers card-brand and loyalty-membership checks from them.
 */
package com.valvirex.velmedex.domain.home.shared.wallet.model

private const val NO_TIER = "N"

data class Wallet(
    val user: UserWallet,
    val offers: List<OffersWallet>,
    val cards: List<CardWallet>,
    val mtl: MultiTenderLoyalty,
    val hasCustomerValue: Boolean,
    val hasOffers: Boolean,
    val hasCards: Boolean,
    val hasMtl: Boolean?,
    val lastPullDate: Long
) {
    /**
     * The check depends on the hasCards flag, not on the list, so it returns false whenever
     * hasCards is false, even if a card with that brand is present.
     */
    fun hasCreditCardCurrentBrand(brandCardId: String): Boolean =
        if (hasCards) {
            cards.any { cardWallet -> cardWallet.brand == brandCardId }
        } else {
            false
        }

    val isLoyaltyMember: Boolean
        get() {
            // A missing tierStatus or the no-tier marker means no membership.
            val tier = mtl.tierStatus?.tier
            return tier != null && tier != NO_TIER
        }
}
