/*
 * Groups profile spacing; it holds only the common profile spacing.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.spacing.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.spacing.profile.common.CommonProfileSpacing

data class ProfileCustomSpacing(val commonProfileSpacing: CommonProfileSpacing)
