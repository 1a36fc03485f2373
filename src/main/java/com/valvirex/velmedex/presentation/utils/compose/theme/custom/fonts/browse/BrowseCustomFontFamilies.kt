/*
 * Holds the browse area's font family sets for plp, pdp, search, store and favorites; all are
 * required and compared by value.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse

data class BrowseCustomFontFamilies(
    val plpFontFamilies: PlpFontFamilies,
    val pdpFontFamilies: PdpFontFamilies,
    val searchFontFamilies: SearchFontFamilies,
    val storeFontFamilies: StoreFontFamilies,
    val favoritesFontFamilies: FavoritesFontFamilies
)
