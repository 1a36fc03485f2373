/*
 * Builds the ordered list of membership rows for the rewards wallet screen from a Wallet and
 * feature flags. buildMembershipItems reads the tier status and tier tracker and asks the tier
 * tracker mapper for its rows. It then adds the brands row, a featured-benefits row assembled by
 * the private helpers, and a card offer row when the offering provider allows it. Text comes from
 * Android resources through a weakly held Context, so strings can come out empty if that Context
 * is gone.
 */
package app.wallet.membership

import android.content.Context
import app.ui.common2.BrandConfig
import extensions.getFormattedStringOrEmpty
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.formatNumber
import app.ext.valueOrDefault
import app.wallet.card.BrandCardOfferingDetailsProvider
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.FeaturedBenefitsBonus
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipItem
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference

class MembershipItemMapper(
    context: Context,
    private val tierTrackerUiMapper: WalletTierTrackerMapper,
    private val gapIncCardOfferingDetailsProvider: BrandCardOfferingDetailsProvider,
    private val onApplyClickCallback: () -> Unit,
    private val onLearnMoreCallback: () -> Unit,
) {
    private val contextRef = WeakReference(context)

    private fun createBirthdayBonus(): FeaturedBenefitsBonus {
        return FeaturedBenefitsBonus(
            getStringOrEmpty(contextRef, R.string.text_membership_birthday_bonus_title),
            getStringOrEmpty(contextRef, R.string.text_membership_birthday_bonus_description),
            R.drawable.ic_membership_birthday_bonus
        )
    }

    /**
     * The tier message and the icon both come from the offering provider for the given brand.
     */
    private fun createCardAcquisitionItem(tier: String?, brand: Brand): MembershipItem.CardAcquisitionItem {
        return MembershipItem.CardAcquisitionItem(
            gapIncCardOfferingDetailsProvider.formatWalletTierMessage(tier, brand),
            gapIncCardOfferingDetailsProvider.getBrandIcon(brand)
        )
    }

    private fun createFeaturedBenefitsItem(
        tier: String?,
        isCardHolder: Boolean,
        thresholdValue: String,
        isQuarterlyBonusFlagEnabled: Boolean,
        updateRewardsContentFlagEnabled: Boolean,
    ): MembershipItem.FeaturedBenefitsItem {
        return MembershipItem.FeaturedBenefitsItem(
            createPointsTitle(isCardHolder),
            createShippingDescription(tier, thresholdValue),
            createFeaturedBonus(tier, isQuarterlyBonusFlagEnabled, updateRewardsContentFlagEnabled)
        )
    }

    /**
     * The ICON tier swaps in a different shipping-days string, and any other tier, including null,
     * uses the default. The result is inserted with thresholdValue into the description template.
     */
    private fun createShippingDescription(tier: String?, thresholdValue: String): String {
        return getFormattedStringOrEmpty(
            contextRef,
            R.string.text_membership_benefit_shipping_description,
            getStringOrEmpty(
                contextRef,
                if (tier == "ICON") {
                    R.string.text_membership_benefit_shipping_days_icon
                } else {
                    R.string.text_membership_benefit_shipping_days
                }
            ),
            thresholdValue
        )
    }

    private fun createPointsTitle(isCardHolder: Boolean): String {
        // Card holders get 5 points and others get 1. The count serves as both the plural quantity
        // and the formatted argument, so 1 can select a singular form. If the Context is gone, the
        // title is an empty string.
        val points = if (isCardHolder) {
            BRAND_CARD_POINTS_BENEFIT
        } else {
            PLCC_CARD_POINTS_BENEFIT
        }
        return contextRef.get()?.resources?.getQuantityString(
            R.plurals.text_membership_benefit_points_title,
            points,
            points.formatNumber()
        ).orEmpty()
    }

    private fun createQuarterlyBonus(tier: String?, updateRewardsContentFlagEnabled: Boolean): FeaturedBenefitsBonus? =
        if (tier != null && !(tier == "CORE" && updateRewardsContentFlagEnabled)) {
            // Unlisted tiers get the top value: CORE gives 125, ENTHUSIAST gives 250, and ICON or
            // any other non-null tier gives 500.
            val bonusPoints = when (tier) {
                "CORE" -> 125
                "ENTHUSIAST" -> 250
                else -> 500
            }

            FeaturedBenefitsBonus(
                getStringOrEmpty(contextRef, R.string.text_membership_quarterly_bonus_title),
                getFormattedStringOrEmpty(contextRef, R.string.text_membership_quarterly_bonus_description, bonusPoints),
                R.drawable.ic_wallet_benefit_bonus
            )
        } else {
            null
        }

    /**
     * The flag picks the quarterly bonus, which may be null, over the birthday bonus, which is
     * never null.
     */
    private fun createFeaturedBonus(
        tier: String?,
        isQuarterlyBonusFlagEnabled: Boolean,
        updateRewardsContentFlagEnabled: Boolean,
    ): FeaturedBenefitsBonus? = if (isQuarterlyBonusFlagEnabled) {
        createQuarterlyBonus(tier, updateRewardsContentFlagEnabled)
    } else {
        createBirthdayBonus()
    }

    fun buildMembershipItems(
        wallet: Wallet,
        thresholdValue: String,
        isBarclaysOfferDisabled: Boolean,
        isQuarterlyFamilyBonusEnabled: Boolean,
        shouldUpdateRewardsContent: Boolean,
    ): List<MembershipItem> {
        val membershipItems = mutableListOf<MembershipItem>()

        with(wallet) {
            val tierStatus = mtl.tierStatus
            val tierTracker = mtl.tierTracker
            // Card-holder status comes from the tier tracker when present, with the wallet's
            // hasCards given as the default.
            val isCardHolder = tierTracker?.isCardHolder.valueOrDefault(hasCards)

            // Tracker rows come first and only when a tracker exists; the second row is added only
            // if the mapper returns one.
            tierTracker?.let { tracker ->
                membershipItems.add(tierTrackerUiMapper.getTierTrackerUiItem(tracker))
                tierTrackerUiMapper.getTrackingMembershipItem(tracker)?.let { membershipItems.add(it) }
            }

            // The brands row is always added, so the list is never empty.
            membershipItems.add(MembershipItem.BrandsItem)

            // featured benefits items
            membershipItems.add(
                createFeaturedBenefitsItem(
                    tierStatus?.tier,
                    isCardHolder,
                    thresholdValue,
                    isQuarterlyFamilyBonusEnabled,
                    shouldUpdateRewardsContent
                )
            )

            // card acquisition item
            if (gapIncCardOfferingDetailsProvider.canShowOffer(isCardHolder, isBarclaysOfferDisabled)) {
                // The brand here comes from the global BrandConfig, not from the wallet.
                membershipItems.add(createCardAcquisitionItem(tierStatus?.tier, BrandConfig.current.brand))
            }
        }

        return membershipItems
    }

    companion object {
        private const val PLCC_CARD_POINTS_BENEFIT = 1
        private const val BRAND_CARD_POINTS_BENEFIT = 5
    }
}
