/*
 * Exposes the theme's common font families as an extension property that only forwards to
 * customVelmedexFontFamily on each read.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.common

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.commonFontFamilies: CommonCustomFontFamily
    get() = this.customVelmedexFontFamily.commonFontFamilies
