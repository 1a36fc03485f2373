/*
 * Gives composables the member-perks colors through the theme, reading
 * profileCustomColors.memberPerksColors on each access.
 */
@file:JvmName("MemberPerksColorsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.memberPerksColors
    get() = this.customVelmedexColors.profileCustomColors.memberPerksColors
