/*
 * Groups the profile-area radius sets so the theme can hold them together.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.profile

/**
 * The held class is not a data class, so equality here compares its instance by reference.
 */
data class ProfileCustomBorderRadius(
    val loyaltyCustomBorderRadius: AccountLoyaltyBorderRadius
)
