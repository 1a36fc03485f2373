/*
 * Exposes the product list page colors as a CustomVelmedexTheme property, reached through
 * browseCustomColors.
 */
@file:JvmName("PlpColorsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.plpColors: PlpColors
    get() = customVelmedexColors.browseCustomColors.plpColors
