/*
 * Gives composables the customer-service colors through the theme, reading
 * profileCustomColors.customerServiceColors on every access.
 */
@file:JvmName("CustomerServiceColorsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.customerServiceColors
    get() = this.customVelmedexColors.profileCustomColors.customerServiceColors
