/*
 * Exposes the favorites colors as a CustomVelmedexTheme property by following customVelmedexColors,
 * then browseCustomColors, down to favoritesColors.
 */
@file:JvmName("FavoritesColorsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.favoritesColors: FavoritesColors
    get() = customVelmedexColors.browseCustomColors.favoritesColors
