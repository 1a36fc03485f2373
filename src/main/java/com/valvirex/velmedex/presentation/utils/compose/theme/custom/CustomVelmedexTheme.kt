/*
 * Holds the app's custom theme tokens in one value: corner radii, font weights, colors, font
 * sizes, font families, text casing, dimensions and spacing.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.casing.CustomVelmedexCasing
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.CustomVelmedexColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.CustomVelmedexCornerRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions.CustomVelmedexDimensions
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.CustomVelmedexFontFamily
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.CustomVelmedexFontSize
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.spacing.CustomVelmedexSpacing
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.CustomVelmedexFontWeights

/**
 * As a data class it gets structural equals, hashCode and copy, so a variant theme can be built by
 * copying an instance and replacing one token group; all eight groups must be passed, since none
 * has a default.
 */
data class CustomVelmedexTheme(
    val customVelmedexCornerRadius: CustomVelmedexCornerRadius,
    val customVelmedexFontWeights: CustomVelmedexFontWeights,
    val customVelmedexColors: CustomVelmedexColors,
    val customVelmedexFontSize: CustomVelmedexFontSize,
    val customVelmedexFontFamily: CustomVelmedexFontFamily,
    val customVelmedexCasing: CustomVelmedexCasing,
    val customVelmedexDimensions: CustomVelmedexDimensions,
    val customVelmedexSpacing: CustomVelmedexSpacing
)
