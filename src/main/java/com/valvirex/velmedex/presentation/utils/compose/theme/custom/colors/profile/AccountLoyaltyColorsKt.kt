/*
 * Gives composables the loyalty colors through the theme, reading
 * profileCustomColors.accountLoyaltyColors on each access.
 */
@file:JvmName("AccountLoyaltyColorsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.accountLoyaltyColors
    get() = this.customVelmedexColors.profileCustomColors.accountLoyaltyColors
