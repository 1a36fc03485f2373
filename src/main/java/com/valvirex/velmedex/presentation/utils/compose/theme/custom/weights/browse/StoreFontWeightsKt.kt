/*
 * Exposes the store weights on CustomVelmedexTheme by reading them from the theme's browse weight
 * group.
 */
@file:JvmName("StoreFontWeightsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.storeFontWeights: StoreFontWeights
    get() = customVelmedexFontWeights.browseCustomFontWeights.storeFontWeights
