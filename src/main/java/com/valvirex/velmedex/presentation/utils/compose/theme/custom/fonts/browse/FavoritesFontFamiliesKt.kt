/*
 * Lets theme code reach the favorites font families through the browse font families held by
 * CustomVelmedexTheme.
 */
@file:JvmName("FavoritesFontFamiliesKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.favoritesFontFamilies: FavoritesFontFamilies
    get() = customVelmedexFontFamily.browseCustomFontFamilies.favoritesFontFamilies
