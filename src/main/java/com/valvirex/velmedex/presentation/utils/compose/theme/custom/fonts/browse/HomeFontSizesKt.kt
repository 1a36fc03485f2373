/*
 * Gives theme code the home font sizes from CustomVelmedexTheme's browse font size holder.
 */
@file:JvmName("HomeFontSizesKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.homeFontSizes: HomeFontSizes
    get() = customVelmedexFontSize.browseCustomFontSizes.homeFontSizes
