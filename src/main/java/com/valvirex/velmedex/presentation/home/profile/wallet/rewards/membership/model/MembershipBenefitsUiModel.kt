/*
 * Section titles, learn-more text and benefit entries for the benefits section.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model

data class MembershipBenefitsUiModel(
    val brandsTitle: String,
    val benefitsTitle: String,
    val learnMoreText: String,
    val items: List<BenefitItemUiModel>
)
