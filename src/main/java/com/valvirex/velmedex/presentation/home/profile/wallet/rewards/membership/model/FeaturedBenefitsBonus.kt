/*
 * Carries one featured-benefits bonus: its name, detail text and an integer icon value.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model

import androidx.annotation.Keep

@Keep
data class FeaturedBenefitsBonus(
    val bonusName: String,
    val bonusDetails: String,
    val bonusIconRes: Int
)
