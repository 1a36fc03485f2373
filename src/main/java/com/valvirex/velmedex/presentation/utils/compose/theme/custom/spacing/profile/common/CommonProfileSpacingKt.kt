/*
 * Extension property letting code holding a CustomVelmedexTheme reach the common profile spacings
 * through its spacing group.
 */
@file:JvmName("CommonProfileSpacingKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.spacing.profile.common

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.commonProfileSpacing
    get() = this.customVelmedexSpacing.profileCustomSpacing.commonProfileSpacing
