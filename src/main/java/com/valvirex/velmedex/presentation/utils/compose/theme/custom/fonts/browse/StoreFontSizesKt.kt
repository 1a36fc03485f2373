/*
 * Returns storeFontSizes from the browse group of the theme's customVelmedexFontSize.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.storeFontSizes: StoreFontSizes
    get() = customVelmedexFontSize.browseCustomFontSizes.storeFontSizes
