/*
 * Exposes the product detail page colors as a CustomVelmedexTheme property, reached through
 * browseCustomColors.
 */
@file:JvmName("PdpColorsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.pdpColors: PdpColors
    get() = customVelmedexColors.browseCustomColors.pdpColors
