/*
 * Exposes the membership palette as a property on CustomVelmedexTheme, reached through
 * customVelmedexColors.profileCustomColors.
 */
@file:JvmName("MembershipColorsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.membershipColors: MembershipColors
    get() = this.customVelmedexColors.profileCustomColors.membershipColors
