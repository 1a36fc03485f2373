/*
 * Wraps the shared profile dimensions so they sit under the profile branch of
 * CustomVelmedexDimensions.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions.profile.common.CommonProfileDimensions

data class ProfileCustomDimensions(val commonProfileDimensions: CommonProfileDimensions)
