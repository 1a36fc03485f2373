/*
 * Computes wallet totals from offers, cash rewards and multi-tender loyalty rewards, and maps tier
 * names to LoyaltyTier.
 */
package app.wallet4

import com.valvirex.velmedex.domain.home.shared.wallet.model.CardWallet
import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyaltyReward
import com.valvirex.velmedex.domain.home.shared.wallet.model.OffersWallet
import wallet3.LoyaltyTier

class WalletTotalCalculator {
    /**
     * Exact brand match; GAP offers of 5.0 and 2.5 give 7.5, none give 0.0.
     */
    fun sumOfferDiscounts(offers: List<OffersWallet>, filterBrand: String): Double =
        offers.filter { it.brand == filterBrand }.sumOf { it.discountAmount }

    fun sumCashAndMtlRewards(
        cards: List<CardWallet>,
        mtlRewards: List<MultiTenderLoyaltyReward>
    ): Double {
        // Cash rewards from every card are flattened into one list before summing.
        val cashTotal = cards.flatMap { it.cashRewards }.sumOf { it.amount }
        val mtlTotal = mtlRewards.sumOf { it.amount }
        return cashTotal + mtlTotal
    }

    /**
     * Case-sensitive: "CORE" gives Core, while "core", null or unknown names give null.
     */
    fun toLoyaltyTier(tier: String?): LoyaltyTier? =
        when (tier) {
            "ENTHUSIAST" -> LoyaltyTier.Enthusiast
            "CORE" -> LoyaltyTier.Core
            "ICON" -> LoyaltyTier.Icon
            else -> null
        }

    companion object
}
