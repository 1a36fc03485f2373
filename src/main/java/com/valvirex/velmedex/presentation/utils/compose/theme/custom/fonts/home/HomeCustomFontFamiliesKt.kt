/*
 * Extension property that forwards to the theme's customVelmedexFontFamily.homeCustomFontFamilies on
 * each read.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.home

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.homeCustomFontFamily: HomeCustomFontFamilies
    get() = this.customVelmedexFontFamily.homeCustomFontFamilies
