/*
 * Returns searchFontSizes from the browse group of the theme's customVelmedexFontSize on each
 * access.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.searchFontSizes: SearchFontSizes
    get() = customVelmedexFontSize.browseCustomFontSizes.searchFontSizes
