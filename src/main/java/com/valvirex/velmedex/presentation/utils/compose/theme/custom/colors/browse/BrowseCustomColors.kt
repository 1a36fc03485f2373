/*
 * Bundles the five browse-screen color sets so each theme extension getter reaches them here.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse

data class BrowseCustomColors(
    val searchColors: SearchColors,
    val plpColors: PlpColors,
    val storeColors: StoreColors,
    val pdpColors: PdpColors,
    val favoritesColors: FavoritesColors
)
