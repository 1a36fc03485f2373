/*
 * Gives composables the manage-account colors through the theme, reading
 * profileCustomColors.manageAccountColors on each access.
 */
@file:JvmName("ManageAccountColorsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.manageAccountColors
    get() = this.customVelmedexColors.profileCustomColors.manageAccountColors
