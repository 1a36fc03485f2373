/*
 * Defines three kinds of loyalty entry: a button, an image card and a sign-in button, each
 * carrying a navigation destination from AccountLoyaltyViewModel. A screen can pick the composable
 * by matching on the subclass, while click handling reads destination the same way for every kind.
 * In ImageCard, backgroundAlphaColor defaults to Color.Unspecified, Compose's marker for no color.
 * Because destination follows that defaulted parameter, a caller that omits the tint must pass
 * destination by name.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.options

import androidx.compose.ui.graphics.Color
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.model.UiBackground

/**
 * Represents an interactive item in the loyalty section of the account screen.
 * Each implementation determines the UI component used and defines navigation.
 */
sealed class AccountLoyaltyOption {

    /**
     * Declared abstract, so every subclass must supply a route and no option can exist without
     * one.
     */
    abstract val destination: AccountLoyaltyViewModel.AccountLoyaltyNavigation

    /**
     * Represents a button with a labeled action.
     *
     * @param title The button's visible label.
     * @param description Supporting information or subtitle.
     * @param destination Navigation route to trigger on click.
     */
    data class Button(
        val title: String,
        val description: String,
        override val destination: AccountLoyaltyViewModel.AccountLoyaltyNavigation
    ) : AccountLoyaltyOption()

    /**
     * Represents a card with a title, overlay color, and background.
     *
     * @param title The title displayed on the card.
     * @param description Description to show.
     * @param background Background can be either a resource image or a solid color.
     * @param backgroundAlphaColor Overlay tint applied over the background.
     * @param destination Navigation route to trigger on click.
     */
    data class ImageCard(
        val title: String,
        val description: String,
        val background: UiBackground,
        val backgroundAlphaColor: Color = Color.Unspecified,
        override val destination: AccountLoyaltyViewModel.AccountLoyaltyNavigation
    ) : AccountLoyaltyOption()

    /**
     * Represents a sign-in button prompting the user to authenticate.
     *
     * @param title The label for the sign-in action.
     * @param destination Navigation route to trigger on click.
     */
    data class SignInButton(
        val title: String,
        override val destination: AccountLoyaltyViewModel.AccountLoyaltyNavigation
    ) : AccountLoyaltyOption()
}
