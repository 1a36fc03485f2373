/*
 * Gathers the font family sets for the profile, browse, buy, common and home areas into one
 * read-only value, so all of them travel together as a single object.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse.BrowseCustomFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy.BuyCustomFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.common.CommonCustomFontFamily
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.home.HomeCustomFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.ProfileCustomFontFamilies

/**
 * Being a data class, it compares by value and gets copy(), so one area can be replaced without
 * touching the others; all five arguments are required and have no defaults.
 */
data class CustomVelmedexFontFamily(
    val profileCustomFontFamilies: ProfileCustomFontFamilies,
    val browseCustomFontFamilies: BrowseCustomFontFamilies,
    val buyCustomFontFamilies: BuyCustomFontFamilies,
    val commonFontFamilies: CommonCustomFontFamily,
    val homeCustomFontFamilies: HomeCustomFontFamilies
)
