package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse.BrowseCustomFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.buy.BuyCustomFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.ProfileCustomFontWeights

/**
 * Data class to support specific font weights for Velmedex App
 */
data class CustomVelmedexFontWeights(
    val profileCustomFontWeights: ProfileCustomFontWeights,
    val browseCustomFontWeights: BrowseCustomFontWeights,
    val buyCustomFontWeights: BuyCustomFontWeights
)
