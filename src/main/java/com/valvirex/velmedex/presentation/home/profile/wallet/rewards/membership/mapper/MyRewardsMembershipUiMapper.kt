/*
 * Builds the ordered list of items for the membership rewards screen from a wallet. The list can
 * hold the tier tracker and its spend and points progress section, then a brands entry and a
 * featured benefits item, and, when allowed, a card acquisition offer. Tier tracker items come
 * from the tier tracker mapper. Card offer text and images come from the offering provider. All
 * other text is read from resources through a weak context reference.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.mapper

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.framework.profile.wallet.WalletFeatureFlagsHelper
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.GapIncCardOfferingDetailsProvider
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.FeaturedBenefitsBonus
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.wallet.barclays.app.presentation.extensions.thousandsFormat
import java.lang.ref.WeakReference

class MyRewardsMembershipUiMapper(
    context: Context,
    private val tierTrackerUiMapper: TierTrackerUiMapper,
    private val gapIncCardOfferingDetailsProvider: GapIncCardOfferingDetailsProvider,
    private val onApplyClickCallback: () -> Unit,
    private val onLearnMoreCallback: () -> Unit,
    private val walletFeatureFlagHelper: WalletFeatureFlagsHelper
) {

    /**
     * Held weakly so the mapper does not keep the Context alive. The points title falls back to an
     * empty string once the context is gone, and the other strings go through getStringOrEmpty.
     */
    private val contextRef = WeakReference(context)

    /**
     * Items are added in display order. isCardHolder picks the points rate and also decides,
     * through the offering provider, whether the card offer is shown. thresholdValue only feeds
     * the shipping description.
     */
    fun toMembershipItemList(
        wallet: Wallet,
        thresholdValue: String,
        isCardHolder: Boolean
    ): List<MembershipItem> {
        val items = mutableListOf<MembershipItem>()
        val tierStatus = wallet.mtl.tierStatus

        // 1. Tier Tracker
        val tierTracker = wallet.mtl.tierTracker
        // When the wallet has no tier tracker, both tracker entries are skipped and the list
        // starts with the brands item. The progress section is added only when the mapper returns
        // a non-null value.
        tierTracker?.let {
            items.add(
                tierTrackerUiMapper.getTierTrackerUiItem(it),
            )
            tierTrackerUiMapper.getSpendAndPointsProgressBarSections(it)?.let { spendPointsData ->
                items.add(spendPointsData)
            }
        }

        // 2. Brands
        items.add(MembershipItem.BrandsItem)

        // 3. Featured Benefits
        items.add(getFeatureBenefitsItem(isCardHolder, thresholdValue))

        // 4. Card Acquisition
        if (isShowCardAcquisition(isCardHolder)) {
            // The brand is read from the BrandManager singleton on each call. The tier is null
            // whenever tierStatus is missing.
            items.add(getCardAcquisitionItem(tierStatus?.tier, BrandManager.INSTANCE.getCurrentBrand()))
        }

        return items
    }

    /**
     * The feature flag is checked first, so the provider is never asked when card acquisition is
     * disabled.
     */
    private fun isShowCardAcquisition(isCardHolder: Boolean): Boolean {
        return !walletFeatureFlagHelper.isBarclaysCardAcquisitionDisabled &&
            gapIncCardOfferingDetailsProvider.shouldDisplayCardOffering(isCardHolder)
    }

    private fun getFeatureBenefitsItem(
        isCardHolder: Boolean,
        thresholdValue: String
    ): MembershipItem.FeaturedBenefitsItem {
        // Arguments are positional, so their order must match the FeaturedBenefitsItem
        // constructor. Every text except the shipping description is sentence-cased.
        return MembershipItem.FeaturedBenefitsItem(
            getPointsPerSpentTitle(isCardHolder).toCase(CaseType.SENTENCE),
            getFreeShippingDescription(thresholdValue),
            getBirthdayBonus(),
            contextRef.getStringOrEmpty(R.string.text_membership_benefits_title).toCase(CaseType.SENTENCE),
            contextRef.getStringOrEmpty(R.string.text_membership_benefit_shipping_title).toCase(CaseType.SENTENCE),
            contextRef.getStringOrEmpty(R.string.text_membership_quarterly_bonus_title).toCase(CaseType.SENTENCE),
            contextRef.getStringOrEmpty(R.string.text_membership_learn_more).toCase(CaseType.SENTENCE),
        )
    }

    private fun getCardAcquisitionItem(tier: String?, brand: Brand): MembershipItem.CardAcquisitionItem {
        return MembershipItem.CardAcquisitionItem(
            gapIncCardOfferingDetailsProvider.getCreditCardOfferDescWithBrandName(tier, brand),
            gapIncCardOfferingDetailsProvider.getCardImageDrawable(brand),
            contextRef.getStringOrEmpty(R.string.text_wallet_looking_earn_more_points_title).toCase(CaseType.SENTENCE),
        )
    }

    private fun getPointsPerSpentTitle(isCardHolder: Boolean): String {
        // A cardholder gets 5 and anyone else gets 1. For example, true gives 5, which selects the
        // plural form for 5 and inserts the formatted "5" into it.
        val dollars = when (isCardHolder) {
            true -> FIVE_POINTS
            else -> ONE_POINT
        }

        // Yields an empty string instead of failing when the context has been collected.
        return contextRef.get()
            ?.resources
            ?.getQuantityString(
                R.plurals.text_membership_benefit_points_title,
                dollars,
                dollars.thousandsFormat()
            ) ?: ""
    }

    private fun getFreeShippingDescription(thresholdValue: String): String {
        // The threshold is passed unchanged as the format argument.
        return contextRef.getStringOrEmpty(R.string.text_membership_benefit_shipping_description, thresholdValue)
    }

    private fun getBirthdayBonus(): FeaturedBenefitsBonus {
        // Only the title is sentence-cased; the description is used as written.
        return FeaturedBenefitsBonus(
            contextRef.getStringOrEmpty(R.string.text_membership_birthday_bonus_title).toCase(CaseType.SENTENCE),
            contextRef.getStringOrEmpty(R.string.text_membership_birthday_bonus_description),
            R.drawable.ic_membership_birthday_bonus
        )
    }
}
