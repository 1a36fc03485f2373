/*
 * Sums the discount amounts of offers whose brand equals a cash id and treats a positive total as
 * holding that cash. It also maps tier strings to UI tiers and packs points, tier and both cash
 * flags into a string map of customer attributes.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import com.valvirex.velmedex.domain.home.shared.wallet.model.OffersWallet
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.LoyaltyTierUI

private const val ZERO = 0

class WalletSegmentationHelper {
    companion object {
        const val GAP_CASH_ID = "1"
        const val SUPER_CASH_ID = "3"
    }

    /**
     * Only offers with a matching brand are summed, so an empty or unmatched list gives 0.0 and
     * both has-cash checks return false.
     */
    fun calculateCashAmount(offers: List<OffersWallet>, filterBrand: String): Double = offers.filter { it.brand == filterBrand }.sumOf { it.discountAmount }

    fun hasGapCash(offers: List<OffersWallet>): Boolean = calculateCashAmount(offers, GAP_CASH_ID) > ZERO

    fun hasSuperCash(offers: List<OffersWallet>): Boolean = calculateCashAmount(offers, SUPER_CASH_ID) > ZERO

    /**
     * Matching is exact and case-sensitive, so "core" or null gives null.
     */
    fun getLoyaltyTier(tier: String?): LoyaltyTierUI? = when (tier) {
        "CORE" -> LoyaltyTierUI.Core
        "ENTHUSIAST" -> LoyaltyTierUI.Enthusiast
        "ICON" -> LoyaltyTierUI.Icon
        else -> null
    }

    fun getBrazeCustomerAttributes(wallet: Wallet): Map<String, String> {
        val hasGapCash = hasGapCash(wallet.offers).toString()
        val hasSuperCash = hasSuperCash(wallet.offers).toString()
        val loyaltyTier = wallet.mtl.tierTracker?.tier
        return mapOf(
            "loyalty_points_app" to wallet.mtl.points.activePoints.toString(),
            "loyalty_tier_status_app" to (loyaltyTier ?: ""),
            "has_gapcash_app" to hasGapCash,
            "has_supercash_app" to hasSuperCash
        )
    }
}
