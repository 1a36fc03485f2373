/*
 * Holds the points summary shown on screen. The selected organization and the total are mutable so
 * they can change in place, while the conversion items, colors and link text stay fixed.
 */
package com.valvirex.velmedex.presentation.home.shared.rewards.model

import android.content.res.ColorStateList
import android.text.Spannable
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem

data class PointsBalance(
    var selectedOrganization: String,
    var pointsTotal: Int,
    val pointAmounts: List<PointsConversionItem>,
    val activeColor: ColorStateList?,
    val inactiveColor: ColorStateList?,
    val learnMore: Spannable,
) {
}
