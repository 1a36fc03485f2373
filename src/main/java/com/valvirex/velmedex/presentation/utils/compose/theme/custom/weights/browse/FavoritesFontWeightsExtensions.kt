@file:JvmName("FavoritesFontWeightsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

/**
 * Access to [FavoritesFontWeights] through VelmedexTheme
 */
val CustomVelmedexTheme.favoritesFontWeights: FavoritesFontWeights
    get() = this.customVelmedexFontWeights.browseCustomFontWeights.favoritesFontWeights
