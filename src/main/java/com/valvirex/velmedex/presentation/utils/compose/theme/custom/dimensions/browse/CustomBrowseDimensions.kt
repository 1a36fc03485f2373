/*
 * Wraps the shared browse dimensions so they sit under the browse branch of
 * CustomVelmedexDimensions.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions.browse

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions.browse.cummon.CommonBrowseDimensions

data class CustomBrowseDimensions(val commonBrowseDimensions: CommonBrowseDimensions)
