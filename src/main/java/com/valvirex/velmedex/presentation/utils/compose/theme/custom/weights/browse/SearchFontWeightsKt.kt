/*
 * Exposes the search weights on CustomVelmedexTheme by reading them from the theme's browse weight
 * group.
 */
@file:JvmName("SearchFontWeightsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.searchFontWeights: SearchFontWeights
    get() = customVelmedexFontWeights.browseCustomFontWeights.searchFontWeights
