/*
 * Lets theme code read browse dimensions from CustomVelmedexTheme directly instead of walking the
 * nested dimension objects.
 */
@file:JvmName("CommonBrowseDimensionsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions.browse.cummon

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.commonBrowseDimensions: CommonBrowseDimensions
    get() = customVelmedexDimensions.browseCustomDimensions.commonBrowseDimensions
