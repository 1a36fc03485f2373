/*
 * The outcome handed to the PayPal listener: a received nonce, a user cancellation, or an error
 * carrying its exception.
 */
package app.paypal

import com.braintreepayments.api.PayPalNativeCheckoutAccountNonce

sealed class PayPalResult {
    data class NonceReceived(val payPalAccountNonce: PayPalNativeCheckoutAccountNonce) : PayPalResult()
    object UserCancelled : PayPalResult()
    data class NonceError(val exception: Exception) : PayPalResult()
}
