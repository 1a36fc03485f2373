/*
 * Holds the member perks screen state: a header image with title, subtitle and background,
 * followed by optional content sections.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model

import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.LevelUpToCardMemberUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.model.UiBackground

data class MemberPerksUiModel(
    val imageTitle: String,
    val background: UiBackground,
    val imageSubTitle: String,
    val birthDayOffers: BirthDayOffersUiModel? = null,
    val levelUpToCardMemberUiModel: LevelUpToCardMemberUiModel? = null,
    val otherBenefits: OtherBenefitsUiModel? = null,
    val bounceBackOffersUiModel: BounceBackOffersUiModel? = null
)
