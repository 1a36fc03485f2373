/*
 * Pairs a section heading with its ordered list of benefit entries.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model

data class OtherBenefitsUiModel(
    val title: String,
    val otherBenefits: List<OtherBenefitItem>
)
