/*
 * Root of the theme's spacing tree; profile spacing is its only branch.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.spacing

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.spacing.profile.ProfileCustomSpacing

data class CustomVelmedexSpacing(val profileCustomSpacing: ProfileCustomSpacing)
