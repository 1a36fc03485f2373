/*
 * Fixed animation targets for the main screen's brand options. Each entry gives x translation, y
 * translation and alpha as dimension resource IDs, which callers resolve before animating. Left
 * and right share one y value and differ only in x, top keeps the origin x, and hide returns both
 * axes to origin with the hide alpha.
 */
package com.valvirex.velmedex.presentation.utils

import androidx.annotation.DimenRes
import com.valvirex.velmedex.R

/**
 * Enumeration representing the state values for an animation of brand options on main screen.
 */
internal enum class BrandAnimatorPropertyValues(
    @DimenRes
    val translationX: Int,
    @DimenRes
    val translationY: Int,
    @DimenRes
    val alpha: Int
) {
    BRAND_OPTION_RIGHT(
        translationX = R.dimen.brand_option_right_x_translation,
        translationY = R.dimen.brand_option_side_y_translation,
        alpha = R.dimen.brand_option_alpha_show
    ),
    BRAND_OPTION_LEFT(
        translationX = R.dimen.brand_option_left_x_translation,
        translationY = R.dimen.brand_option_side_y_translation,
        alpha = R.dimen.brand_option_alpha_show
    ),
    BRAND_OPTION_TOP(
        translationX = R.dimen.brand_option_origin_translation,
        translationY = R.dimen.brand_option_middle_y_translation,
        alpha = R.dimen.brand_option_alpha_show
    ),
    BRAND_OPTION_HIDE(
        translationX = R.dimen.brand_option_origin_translation,
        translationY = R.dimen.brand_option_origin_translation,
        alpha = R.dimen.brand_option_alpha_hide
    )
}
