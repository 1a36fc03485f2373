/*
 * Builds the membership screen's UI model from loyalty data, any of which may be missing. Each
 * section is handed to its own injected mapper, and the class works out only the title, the error
 * flag and whether to show the level-up section. Missing customer info gives an empty banner, and
 * missing or failed tier progress raises the tier progress error flag. The learn-more and apply
 * callbacks are passed unchanged to the tier progress items.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper

import com.valvirex.velmedex.framework.profile.wallet.WalletFeatureFlagsHelper
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.CustomerInfoBannerMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.LevelUpToCardMemberUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.MembershipBenefitsUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.model.MembershipUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.model.CustomerInfoBanner
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.options.AccountLoyaltyOption
import com.valvirex.common.utils.extensions.toCamelCase
import com.valvirex.profile.loyalty.domain.model.CustomerInfo
import com.valvirex.profile.loyalty.domain.model.Points
import com.valvirex.profile.loyalty.domain.model.PointsActivity
import com.valvirex.profile.loyalty.domain.model.TierProgressInfo

class MembershipUiMapper(
    private val customerInfoBannerMapper: CustomerInfoBannerMapper,
    private val levelUpToCardMemberUIMapper: LevelUpToCardMemberUIMapper,
    private val tierProgressItemsUiMapper: TierProgressItemsUiMapper,
    private val membershipBenefitsUIMapper: MembershipBenefitsUIMapper,
    private val walletFeatureFlagsHelper: WalletFeatureFlagsHelper,
    private val membershipTrackPointsUiMapper: MembershipTrackPointsUiMapper
) {

    fun toMembershipUiModel(
        customerInfo: CustomerInfo?,
        points: Points?,
        pointsActivity: List<PointsActivity>?,
        tierProgressInfo: TierProgressInfo?,
        memberPerksCard: AccountLoyaltyOption.ImageCard,
        shippingThreshold: String,
        brand: Brand,
        onLearnMoreIntent: () -> Unit,
        onApplyIntent: () -> Unit
    ): MembershipUiModel {
        // The title is the camel-cased current tier, or null when there is no tier progress.
        // Benefits treat missing customer info as a non-card holder. The tier progress error is
        // true both when the progress data is absent and when it carries an error.
        return MembershipUiModel(
            loyaltyTier = tierProgressInfo?.currentTier?.toCamelCase(),
            customerInfoBanner = customerInfo?.let { customerInfoBannerMapper.getCustomerInfoBanner(it, brand) }
                ?: CustomerInfoBanner(),
            levelUpToCardMemberUiModel = levelUpToCardMemberUIMapper.toLevelUpToCardMemberUiModel(brand),
            tierProgressMembershipItems = tierProgressItemsUiMapper.toTierProgressMembershipItems(
                tierProgressInfo,
                customerInfo,
                onLearnMoreIntent,
                onApplyIntent
            ),
            shouldHideTierProgressSection = tierProgressInfo == null || tierProgressInfo.error != null,
            membershipBenefitsUiModel = membershipBenefitsUIMapper.toMembershipBenefitsUiModel(
                customerInfo?.isCardHolder ?: false,
                shippingThreshold
            ),
            shouldShowLevelUpToCardMemberSection = shouldShowLevelUpToCardMemberSection(customerInfo),
            membershipActivityPointsUiModel = membershipTrackPointsUiMapper.tomMembershipActivityPointsUiModel(
                points,
                pointsActivity
            ),
            memberPerksOptionsData = memberPerksCard,
        )
    }

    /**
     * True only when customer info is present without an error, the card acquisition flag is not
     * disabled, and the customer is not a card holder. For example, error null, isCardHolder false
     * and the flag enabled gives true, while any card holder gives false.
     */
    private fun shouldShowLevelUpToCardMemberSection(customerInfo: CustomerInfo?): Boolean {
        // This check passes for null customer info because null?.error is null, so the later
        // explicit null check is what rejects the null case.
        return customerInfo?.error == null &&
            !walletFeatureFlagsHelper.isBarclaysCardAcquisitionDisabled &&
            customerInfo != null &&
            !customerInfo.isCardHolder
    }
}
