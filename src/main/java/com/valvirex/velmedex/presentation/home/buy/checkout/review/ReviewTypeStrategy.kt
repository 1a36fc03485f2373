/*
 * Strategy for one payment type on the review screen. It exposes its payment mode, builds the
 * place-order button action and shows order errors.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.review

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.presentation.home.buy.checkout.payment.mode.PaymentMode

interface ReviewTypeStrategy {
    val paymentMode: PaymentMode
    /**
     * Callers that omit shouldRetryVendorSdk pass false.
     */
    fun getPlaceOrderButtonAction(
        checkout: Checkout,
        isLoading: (Boolean) -> Unit,
        shouldRetryVendorSdk: Boolean = false
    ): () -> Unit
    fun showErrorPopup(message: String)
}
