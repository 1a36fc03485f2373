/*
 * Gives theme code the product detail font families from CustomVelmedexTheme's browse font family
 * holder.
 */
@file:JvmName("PdpFontFamiliesKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.pdpFontFamilies: PdpFontFamilies
    get() = customVelmedexFontFamily.browseCustomFontFamilies.pdpFontFamilies
