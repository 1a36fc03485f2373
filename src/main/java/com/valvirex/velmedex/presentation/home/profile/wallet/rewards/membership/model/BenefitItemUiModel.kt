/*
 * One benefit's image resource, title and description, ready for display.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model

data class BenefitItemUiModel(
    val imageRes: Int,
    val title: String,
    val description: String
)
