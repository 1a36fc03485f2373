/*
 * Lists the one-off actions the checkout preview can emit; because the interface is sealed, a when
 * over it can cover every case without an else.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

sealed interface CheckoutPreviewEffect {
    /**
     * This is the only effect that carries data, the email it passes along.
     */
    data class NavigateToHiddenWebViewGuestSignIn(
        val email: String
    ) : CheckoutPreviewEffect

    data object Close : CheckoutPreviewEffect

    data object OnSignIn : CheckoutPreviewEffect

    data object OnResetPassword : CheckoutPreviewEffect

    data object NavigateToAccountIxvaRia : CheckoutPreviewEffect

    data object NavigateToNormalSignIn : CheckoutPreviewEffect

    data object NavigateToCreateAccount : CheckoutPreviewEffect

    data object NavigateToLantaVia : CheckoutPreviewEffect
}
