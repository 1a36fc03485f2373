/*
 * Groups the per-screen browse font size holders into one value that the theme extension
 * properties read from.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse

data class BrowseCustomFontSizes(
    val plpFontSizes: PlpFontSizes,
    val pdpFontSizes: PdpFontSizes,
    val searchFontSizes: SearchFontSizes,
    val storeFontSizes: StoreFontSizes,
    val homeFontSizes: HomeFontSizes,
    val favoritesFontSizes: FavoritesFontSizes
)
