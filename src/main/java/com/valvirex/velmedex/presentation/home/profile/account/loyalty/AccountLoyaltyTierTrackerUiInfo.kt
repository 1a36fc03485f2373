/*
 * Groups the texts, styled call-to-action and spend progress that the tier tracker displays
 * together.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import androidx.compose.ui.text.AnnotatedString

data class AccountLoyaltyTierTrackerUiInfo(
    val tierTitle: String,
    val tierDescription: String,
    val tierCallToAction: AnnotatedString,
    val tierProgress: GoalSpendProgress,
)
