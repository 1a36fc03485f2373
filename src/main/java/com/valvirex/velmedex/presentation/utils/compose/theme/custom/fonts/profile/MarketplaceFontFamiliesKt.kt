/*
 * Gives theme code direct access to the marketplace families by reading the nested font family
 * chain on each access.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.marketplaceFontFamilies
    get() = customVelmedexFontFamily.profileCustomFontFamilies.marketplaceFontFamilies
