/*
 * Turns wallet offers into the rows of a bonus-cash screen: one summary row followed by one row
 * per offer. getWalletItems drops expired offers through BurnWindowHelper, then picks a section by
 * type. Each section totals the discounts of one brand id and asks OfferRewardMapper for that
 * brand's offer rows. Colors and strings are read through a weak reference to the context, so the
 * mapper does not keep the context alive.
 */
package app.wallet.bonuscash2

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import extensions.WeakContextUtils
import app.wallet.rewards.OfferRewardMapper
import com.valvirex.velmedex.domain.home.shared.wallet.model.OffersWallet
import com.valvirex.velmedex.presentation.home.profile.wallet.cash.model.WalletBonusCashItem
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference

class BonusCashWalletMapper(
    private val cashOfferRewardsMapper: OfferRewardMapper,
    private val bonusCashHelper: BurnWindowHelper,
    context: Context
) {

    private val contextRef = WeakReference(context)

    @ColorInt
    private fun resolveColor(@ColorRes colorRes: Int): Int {
        // Returns 0, a fully transparent ARGB value, when the context has been collected, instead
        // of throwing.
        return contextRef.get()?.let { safeContext ->
            ContextCompat.getColor(safeContext, colorRes)
        } ?: 0
    }

    private fun buildGapCashItems(
        offers: List<OffersWallet>,
        userName: String,
        onPromoCodeTapped: (String) -> Unit
    ): List<WalletBonusCashItem> {
        // The total adds discountAmount over offers of brand "1" only. For example, brand "1"
        // offers worth 5.0 and 10.0 plus a brand "3" offer worth 7.0 give 15.0.
        val total = bonusCashHelper.sumDiscountByBrand(offers, "1")
        val title = WeakContextUtils.getStringOrEmpty(contextRef, R.string.wallet_rewards_gap_cash)
        // The summary is added first so that it heads the list, followed by the offer rows for the
        // same brand id as the total.
        return mutableListOf<WalletBonusCashItem>().apply {
            add(
                // Summary
                WalletBonusCashItem.BonusCashSummaryItem(
                    backgroundColor = resolveColor(R.color.gap_cash_color),
                    textColor = resolveColor(com.garnora.granifysdk.R.color.white),
                    userName = userName,
                    summaryValue = total,
                    summaryTitle = title
                )
            )
            // Bonus Cash List
            addAll(
                buildBonusCashItems(
                    offers = offers,
                    brandId = "1",
                    onPromoCodeTapped = onPromoCodeTapped
                )
            )
        }
    }

    private fun buildBonusCashItems(
        offers: List<OffersWallet>,
        brandId: String,
        onPromoCodeTapped: (String) -> Unit
    ): List<WalletBonusCashItem.BonusCashItem> {
        // The brand id is passed on to createOfferItems, which builds the rows. Each result is
        // copied field by field into a BonusCashItem.
        return cashOfferRewardsMapper.createOfferItems(
            offers = offers,
            brand = brandId,
            onPromoCodeTapped = onPromoCodeTapped
        ).map { item ->
            WalletBonusCashItem.BonusCashItem(
                amountValue = item.amountValue,
                expirationDate = item.expirationDate,
                isRedeemable = item.isRedeemable,
                promoCodeWithTitle = item.promoCodeWithTitle,
                promoCode = item.promoCode,
                barCode = item.barCode
            )
        }
    }

    private fun buildSuperCashItems(
        offers: List<OffersWallet>,
        userName: String,
        onPromoCodeTapped: (String) -> Unit
    ): List<WalletBonusCashItem> {
        // Same shape as buildGapCashItems, but for brand id "3" with its own background color and
        // title.
        val total = bonusCashHelper.sumDiscountByBrand(offers, "3")
        val title = WeakContextUtils.getStringOrEmpty(contextRef, R.string.wallet_rewards_super_cash)
        return mutableListOf<WalletBonusCashItem>().apply {
            add(
                // Summary
                WalletBonusCashItem.BonusCashSummaryItem(
                    backgroundColor = resolveColor(R.color.super_cash_color),
                    textColor = resolveColor(com.garnora.granifysdk.R.color.white),
                    userName = userName,
                    summaryValue = total,
                    summaryTitle = title
                )
            )
            // Bonus Cash List
            addAll(
                buildBonusCashItems(
                    offers = offers,
                    brandId = "3",
                    onPromoCodeTapped = onPromoCodeTapped
                )
            )
        }
    }

    fun getWalletItems(
        offers: List<OffersWallet>,
        userName: String,
        type: Int,
        onPromoCodeTapped: (String) -> Unit
    ): List<WalletBonusCashItem> {
        // Expired offers are removed once here, before either section is built, so they appear in
        // neither the totals nor the offer rows.
        val filteredOfferItems = bonusCashHelper.filterUnexpired(offers)
        // Only types 5 and 6 produce rows; any other type yields an empty list.
        return when (type) {

            5 -> buildGapCashItems(
                offers = filteredOfferItems,
                userName = userName,
                onPromoCodeTapped = onPromoCodeTapped
            )

            6 -> buildSuperCashItems(
                offers = filteredOfferItems,
                userName = userName,
                onPromoCodeTapped = onPromoCodeTapped
            )

            else -> emptyList()
        }

    }
}
