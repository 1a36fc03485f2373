/*
 * Shortcut from CustomVelmedexTheme to the profile dimensions, following customVelmedexDimensions
 * through profileCustomDimensions on every read.
 */
@file:JvmName("CommonProfileDimensionsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions.profile.common

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.commonProfileDimensions: CommonProfileDimensions
    get() = customVelmedexDimensions.profileCustomDimensions.commonProfileDimensions
