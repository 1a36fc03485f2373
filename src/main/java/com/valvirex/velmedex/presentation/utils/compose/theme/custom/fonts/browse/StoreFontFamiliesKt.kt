package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.storeFontFamilies: StoreFontFamilies
    get() = customVelmedexFontFamily.browseCustomFontFamilies.storeFontFamilies
