/*
 * Defines the closed set of events for the checkout preview screen. Events with no payload are
 * singleton objects, and events that carry input (email field, credentials, flags, error text) are
 * data classes, so a `when` over CheckoutPreviewEvent can be exhaustive.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import com.valvirex.velmedex.presentation.utils.compose.layouts.customTextInput.DataFieldTextInput

sealed interface CheckoutPreviewEvent {
    data object OnJoinClick : CheckoutPreviewEvent

    data object OnSignInClick : CheckoutPreviewEvent

    data object OnResetPassword : CheckoutPreviewEvent

    data class OnGuestClick(
        val emailDataField: DataFieldTextInput,
    ) : CheckoutPreviewEvent

    data class OnEmailChange(
        val emailDataField: DataFieldTextInput,
    ) : CheckoutPreviewEvent

    /**
     * Carries plain email and password strings, unlike the guest and email-change events, which
     * pass the whole DataFieldTextInput.
     */
    data class OnPerformSignIn(
        val email: String,
        val password: String,
    ) : CheckoutPreviewEvent

    data class OnSignInSheet(val state: Boolean) : CheckoutPreviewEvent

    data class OnGuestHiddenWebViewSignIn(val email: String) : CheckoutPreviewEvent

    /**
     * errorMessage is nullable, so handlers must accept an error with no text.
     */
    data class OnError(val errorMessage: String?) : CheckoutPreviewEvent

    data class OnLoading(val state: Boolean) : CheckoutPreviewEvent

    data object OnCloseClick : CheckoutPreviewEvent

    data object OnLantaViaClick : CheckoutPreviewEvent
}
