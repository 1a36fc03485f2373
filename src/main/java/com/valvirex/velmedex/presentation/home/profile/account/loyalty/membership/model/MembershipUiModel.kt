/*
 * Gathers everything the loyalty membership screen displays into one immutable value, combining
 * separate sub-models for the banner, the level-up prompt, tier progress, benefits, activity
 * points and the perks card.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.model

import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.LevelUpToCardMemberUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.model.CustomerInfoBanner
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.options.AccountLoyaltyOption
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipActivityPointsUiModel
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipBenefitsUiModel
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipItem
import java.util.Collections

/**
 * Only the banner, the progress list and the two visibility flags have defaults. A minimal
 * instance therefore shows the level-up section and an empty but visible tier progress section.
 * loyaltyTier may be null.
 */
data class MembershipUiModel(
    val loyaltyTier: String?,
    val customerInfoBanner: CustomerInfoBanner = CustomerInfoBanner(),
    val levelUpToCardMemberUiModel: LevelUpToCardMemberUiModel,
    val tierProgressMembershipItems: List<MembershipItem> = Collections.emptyList(),
    val shouldHideTierProgressSection: Boolean = false,
    val membershipBenefitsUiModel: MembershipBenefitsUiModel,
    val shouldShowLevelUpToCardMemberSection: Boolean = true,
    val membershipActivityPointsUiModel: MembershipActivityPointsUiModel,
    val memberPerksOptionsData: AccountLoyaltyOption.ImageCard
)
