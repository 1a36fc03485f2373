/*
 * Exposes the common profile colors as a theme property, read through
 * customVelmedexColors.profileCustomColors on every access.
 */
@file:JvmName("CommonProfileColorsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.common

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.commonProfileColors
    get() = this.customVelmedexColors.profileCustomColors.commonProfileColors
