/*
 * Bundles the font size sets for the profile, browse and buy areas into one read-only value.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.BrowseCustomFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy.BuyCustomFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.ProfileCustomFontSizes

/**
 * Unlike the family bundle, it has no common or home entry, and all three sets are required.
 */
data class CustomVelmedexFontSize(
    val profileCustomFontSizes: ProfileCustomFontSizes,
    val browseCustomFontSizes: BrowseCustomFontSizes,
    val buyCustomFontSizes: BuyCustomFontSizes
)
