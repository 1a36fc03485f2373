/*
 * Exposes the favorites font sizes on CustomVelmedexTheme through its browse font size holder.
 */
@file:JvmName("FavoritesFontSizesKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.favoritesFontSizes: FavoritesFontSizes
    get() = customVelmedexFontSize.browseCustomFontSizes.favoritesFontSizes
