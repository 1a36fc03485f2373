/*
 * Exposes the search colors as a CustomVelmedexTheme property by following customVelmedexColors, then
 * browseCustomColors, down to searchColors.
 */
@file:JvmName("SearchColorsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.searchColors: SearchColors
    get() = customVelmedexColors.browseCustomColors.searchColors
