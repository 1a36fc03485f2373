/*
 * Exposes the loyalty radii through two levels of nesting in the theme's corner radius object.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.profile

import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

/**
 * The getter builds nothing and returns the instance the theme already holds.
 */
val CustomVelmedexTheme.accountLoyaltyBorderRadius: AccountLoyaltyBorderRadius
    get() = customVelmedexCornerRadius.profileCustomCornerRadius.loyaltyCustomBorderRadius
