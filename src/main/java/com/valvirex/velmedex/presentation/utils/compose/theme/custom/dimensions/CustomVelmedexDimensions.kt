/*
 * Groups the profile and browse dimension sets into one value, which theme extension properties
 * read through customVelmedexDimensions to get per-brand sizes.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions.browse.CustomBrowseDimensions
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions.profile.ProfileCustomDimensions

data class CustomVelmedexDimensions(
    val profileCustomDimensions: ProfileCustomDimensions,
    val browseCustomDimensions: CustomBrowseDimensions
)
