@file:JvmName("PdpFontWeightsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

/**
 * Access to [PdpFontWeights] through VelmedexTheme
 */
val CustomVelmedexTheme.pdpFontWeights: PdpFontWeights
    get() = this.customVelmedexFontWeights.browseCustomFontWeights.pdpFontWeights
