/*
 * Holds the elevation, stroke width and background color value used to style one wallet card.
 */
package com.valvirex.velmedex.presentation.home.profile.account.model

import androidx.annotation.Keep

@Keep
data class CardUiModel(
    val cardElevation: Float,
    val cardStrokeWidth: Int,
    val cardBackgroundColor: Int
)
