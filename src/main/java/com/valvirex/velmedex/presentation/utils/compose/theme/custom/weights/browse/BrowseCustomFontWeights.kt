package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse

/**
 * Data class to support specific font weights for Browse domain
 */
data class BrowseCustomFontWeights(
    val plpFontWeights: PlpFontWeights,
    val pdpFontWeights: PdpFontWeights,
    val searchFontWeights: SearchFontWeights,
    val storeFontWeights: StoreFontWeights,
    val favoritesFontWeights: FavoritesFontWeights
)
