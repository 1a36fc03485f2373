/*
 * Groups the profile, browse and buy color sets into one immutable value, so a theme can reach
 * every custom color through a single customVelmedexColors reference.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse.BrowseCustomColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.BuyCustomColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.ProfileCustomColors

data class CustomVelmedexColors(
    val profileCustomColors: ProfileCustomColors,
    val browseCustomColors: BrowseCustomColors,
    val buyCustomColors: BuyCustomColors,
)
