/*
 * Animation targets for brand options in a vertical stack. Each entry gives only a y translation
 * and an alpha, as dimension resource IDs that callers resolve. The four visible slots share the
 * show alpha and differ only in y. The hide entry uses its own origin and hide-alpha resources
 * rather than those of BrandAnimatorPropertyValues.
 */
package com.valvirex.velmedex.presentation.utils

import androidx.annotation.DimenRes
import com.valvirex.velmedex.R

/**
 * Enumeration representing the state values for an animation of brand options on main screen.
 */
internal enum class BrandAnimatorPropertyValuesNew(
    @DimenRes
    val translationY: Int,
    @DimenRes
    val alpha: Int
) {
    BRAND_OPTION_FIRST(
        translationY = R.dimen.brand_option_first_y_translation,
        alpha = R.dimen.brand_option_alpha_show
    ),
    BRAND_OPTION_SECOND(
        translationY = R.dimen.brand_option_second_y_translation,
        alpha = R.dimen.brand_option_alpha_show
    ),
    BRAND_OPTION_THIRD(
        translationY = R.dimen.brand_option_third_y_translation,
        alpha = R.dimen.brand_option_alpha_show
    ),
    BRAND_OPTION_FOURTH(
        translationY = R.dimen.brand_option_fourth_y_translation,
        alpha = R.dimen.brand_option_alpha_show
    ),
    BRAND_OPTION_HIDE(
        translationY = R.dimen.brand_option_origin_translation_new,
        alpha = R.dimen.brand_option_alpha_hide_new
    )
}
