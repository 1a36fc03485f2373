/*
 * Builds the rows of a bonus cash wallet list from wallet offers. Expired offers are dropped
 * first. The type then picks a brand, which gets a summary row with its colors, title and total
 * discount, followed by one row per matching offer. Colors and strings are looked up through a
 * weakly held Context, so they can come out blank or zero once it is gone.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.cash.mapper

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.shared.wallet.model.OffersWallet
import com.valvirex.velmedex.presentation.home.profile.wallet.cash.model.WalletBonusCashItem
import com.valvirex.velmedex.presentation.home.shared.rewards.CashOfferRewardsMapper
import java.lang.ref.WeakReference

/**
 * Color value that getColor returns when the Context has already been released.
 */
private const val NO_COLOR = 0

class WalletBonusCashUiMapper(private val cashOfferRewardsMapper: CashOfferRewardsMapper,
                              private val bonusCashHelper: BonusCashHelper,
                              context: Context) {

    /**
     * Held weakly so the mapper does not keep the Context alive, which means every lookup must
     * handle it being cleared.
     */
    private val contextRef = WeakReference(context)

    fun getWalletListOptions(offers: List<OffersWallet>,
                             userName: String,
                             type: Int,
                             onPromoCodeTapped: (String) -> Unit): List<WalletBonusCashItem> {
        // Filtering once here means the summary discount and the offer rows in either branch are
        // built from the same unexpired offers.
        val filteredOffers = bonusCashHelper.getNonExpiredOffers(offers)

        // Any type other than 5 or 6 gives an empty list, without even a summary row.
        return when (type) {
            5 -> getGapCashRewards(filteredOffers, userName, onPromoCodeTapped)
            6 -> getSuperCashRewards(filteredOffers, userName, onPromoCodeTapped)

            else -> emptyList()
        }
    }

    private fun getGapCashRewards(offers: List<OffersWallet>,
                                  userName: String,
                                  onPromoCodeTapped: (String) -> Unit): List<WalletBonusCashItem> {
        // This brand id must match the one passed to getOfferRewards below, so the header total
        // and the rows describe the same offers.
        val discount = bonusCashHelper.calculateDiscountAmountForBrand(offers, "1")
        val title = contextRef.getStringOrEmpty(R.string.wallet_rewards_gap_cash)

        val items = mutableListOf<WalletBonusCashItem>()

        val headerItem = WalletBonusCashItem.BonusCashSummaryItem(
                backgroundColor = getColor(R.color.gap_cash_color),
                textColor = getColor(R.color.white),
                name = userName,
                amount = discount,
                type = title)

        // The summary is added first, so it is always at index 0, even when no offer rows follow.
        items.add(headerItem)
        items.addAll(getOfferRewards(offers, "1", onPromoCodeTapped))

        return items
    }

    private fun getSuperCashRewards(offers: List<OffersWallet>,
                                    userName: String,
                                    onPromoCodeTapped: (String) -> Unit): List<WalletBonusCashItem> {
        // Uses brand id "3", with the same pairing rule as the other branch.
        val discount = bonusCashHelper.calculateDiscountAmountForBrand(offers, "3")
        val title = contextRef.getStringOrEmpty(R.string.wallet_rewards_super_cash)

        val items = mutableListOf<WalletBonusCashItem>()

        val headerItem = WalletBonusCashItem.BonusCashSummaryItem(
                backgroundColor = getColor(R.color.super_cash_color),
                textColor = getColor(R.color.white),
                name = userName,
                amount = discount,
                type = title)

        items.add(headerItem)
        items.addAll(getOfferRewards(offers, "3", onPromoCodeTapped))

        return items
    }

    private fun getColor(@ColorRes color: Int): Int {
        // If the Context has been collected, this yields NO_COLOR (0) instead of a resolved color.
        return contextRef.get()?.let { context ->
            ContextCompat.getColor(context, color)
        } ?: NO_COLOR
    }

    private fun getOfferRewards(offers: List<OffersWallet>,
                                brandId: String,
                                onPromoCodeTapped: (String) -> Unit): List<WalletBonusCashItem.BonusCashItem> {

        // Brand filtering and callback wiring are left to cashOfferRewardsMapper, and each result
        // is copied field by field into a BonusCashItem in the same order.
        return cashOfferRewardsMapper.getOfferRewards(
                offers = offers,
                brandId = brandId,
                onPromoCodeTapped = onPromoCodeTapped)
            .map { offer ->
                WalletBonusCashItem.BonusCashItem(amount = offer.amountValue,
                    expirationDate = offer.expirationDate,
                    isRedeemable = offer.isRedeemable,
                    promoCodeWithTitle = offer.promoCodeWithTitle,
                    promoCode = offer.promoCode,
                    barCode = offer.barCode)
            }
    }
}
