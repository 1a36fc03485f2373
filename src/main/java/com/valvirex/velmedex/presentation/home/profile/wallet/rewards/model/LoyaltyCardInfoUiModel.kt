/*
 * Bundles what the rewards screen needs to draw a loyalty card: holder flag, tier colors and icon
 * drawable, user and tier names, rewards text and a point count.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.model

import android.graphics.drawable.Drawable
import androidx.annotation.Keep

@Keep
data class LoyaltyCardInfoUiModel(
    val isCardHolder: Boolean = false,
    val tierBackgroundColor: Int,
    val tierBackgroundBarColor:Int,
    val userName: String,
    val tierName: String,
    val loyaltyCardDescription: String,
    val tierIcon: Drawable,
    val rewards: String,
    val rewardsMemberLegend: String,
    val points:Int
)
