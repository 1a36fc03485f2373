/*
 * Bundles the corner radius sets for the app-wide, profile and browse areas into one value. As a
 * data class, two instances are equal when all three sets are equal.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.profile.ProfileCustomBorderRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.CustomAppCornerRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.CustomBrowseCornerRadius

data class CustomVelmedexCornerRadius(
    val appCornerRadius: CustomAppCornerRadius,
    val profileCustomCornerRadius: ProfileCustomBorderRadius,
    val browseCornerRadius: CustomBrowseCornerRadius
)
