/*
 * Models a background that is either a drawable resource id or a Compose Color. Because the class
 * is sealed, a `when` that covers FromResource and FromColor is exhaustive and needs no else
 * branch.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.model

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

sealed class UiBackground {
    /**
     * Represents a background provided as a drawable resource.
     *
     * @param resId The resource ID of the drawable.
     */
    data class FromResource(@DrawableRes val resId: Int) : UiBackground()

    /**
     * Represents a background provided as a color.
     *
     * @param color The color to apply as the background.
     */
    data class FromColor(val color: Color) : UiBackground()
}
