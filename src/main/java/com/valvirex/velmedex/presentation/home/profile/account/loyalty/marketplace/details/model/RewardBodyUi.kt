/*
 * Holds the text and image URL for a reward's detail body; officialRules defaults to null and the
 * text fields to empty strings.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model

data class RewardBodyUi(
    val rewardTitle: String = "",
    val rewardImageUrl: String = "",
    val rewardDescription: String = "",
    val legalTerms: String = "",
    val officialRules: OfficialRulesUiModel? = null,
)
