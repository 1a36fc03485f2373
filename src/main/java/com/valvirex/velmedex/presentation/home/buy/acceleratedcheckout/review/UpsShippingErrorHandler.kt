/*
 * Clears the loader when the UPS shipping-method flow fails, writing false to _displayLoader
 * through setValueOrPost, unlike the branded-card error handler, which assigns it directly.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import app.extensions.setValueOrPost as setValueSafely
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlinx.coroutines.flow.FlowCollector

internal class UpsShippingErrorHandler(private val viewModel: MelteNexViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Result2<Checkout, AuthError>>,
        throwable: Throwable,
    ) {
        setValueSafely(viewModel._displayLoader, false)
    }
}
