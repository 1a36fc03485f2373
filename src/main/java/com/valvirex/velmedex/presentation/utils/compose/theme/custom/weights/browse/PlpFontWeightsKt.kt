/*
 * Exposes the plp weights on CustomVelmedexTheme by reading them from the theme's browse weight
 * group.
 */
@file:JvmName("PlpFontWeightsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.plpFontWeights: PlpFontWeights
    get() = customVelmedexFontWeights.browseCustomFontWeights.plpFontWeights
