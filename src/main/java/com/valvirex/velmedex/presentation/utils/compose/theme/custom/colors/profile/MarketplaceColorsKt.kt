/*
 * Gives composables the marketplace colors through the theme, reading
 * profileCustomColors.marketplaceColors on each access.
 */
@file:JvmName("MarketplaceColorsKt")

package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

val CustomVelmedexTheme.marketplaceColors
    get() = this.customVelmedexColors.profileCustomColors.marketplaceColors
