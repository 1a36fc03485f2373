/*
 * Gives composables the account row colors through the theme, reading
 * profileCustomColors.accountColors on each access.
 */
@file:JvmName("AccountColorsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.accountColors
    get() = this.customVelmedexColors.profileCustomColors.accountColors
