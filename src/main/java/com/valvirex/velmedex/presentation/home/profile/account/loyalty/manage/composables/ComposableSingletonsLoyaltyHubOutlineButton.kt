/*
 * Holds a single reusable composable lambda that draws the outline button with fixed sign-out
 * text.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.composables

import androidx.compose.runtime.Composable

/**
 * Kept as an object so the lambda is created once and shared, rather than rebuilt on each use.
 */
internal object ComposableSingletonsLoyaltyHubOutlineButton {
    // Sign-out button with the default modifier and a no-op click handler
    val signOutButton: @Composable () -> Unit = {
        LoyaltyHubOutlineButton(
            text = "Sign Out",
            onClick = { },
        )
    }
}
