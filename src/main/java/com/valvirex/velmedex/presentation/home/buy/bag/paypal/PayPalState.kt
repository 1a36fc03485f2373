/*
 * Lists the outcomes a PayPal flow can report: a received account nonce, no browser-switch result,
 * a user cancellation, or a nonce error with or without an exception.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.paypal

import com.braintreepayments.api.PayPalAccountNonce

sealed class PayPalState {
    data class NonceReceived(val payPalAccountNonce: PayPalAccountNonce) : PayPalState()
    object NoBrowserSwitchResult : PayPalState()
    object UserCancellationError : PayPalState()
    data class NonceError(val exception: Exception) : PayPalState()
    object NonceErrorWithoutException : PayPalState()
}
