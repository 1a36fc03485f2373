/*
 * Display data for one marketplace item; only id is required, and other fields default to empty
 * text or zero points.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.model

data class MarketplaceItemUiModel(
    val id: String,
    val name: String = "",
    val imageUrl: String = "",
    val pointsRequired: Int = 0,
    val pointsRequiredText: String = "",
    val badge: String = "",
    val rewardType: String = "",
    val rewardProgramCode: String = "",
)
