/*
 * Lets composables read the checkout palette from CustomVelmedexTheme via
 * customVelmedexColors.buyCustomColors.checkoutColors.
 */
@file:JvmName("CheckoutColorsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.checkoutColors: CheckoutColors
    get() = customVelmedexColors.buyCustomColors.checkoutColors
