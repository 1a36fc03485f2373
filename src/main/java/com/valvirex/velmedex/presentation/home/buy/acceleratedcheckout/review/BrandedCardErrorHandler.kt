/*
 * Hides the loader when the branded-card checkout flow fails, by setting the view model's
 * _displayLoader to false directly rather than through setValueOrPost.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlinx.coroutines.flow.FlowCollector

internal class BrandedCardErrorHandler(private val viewModel: MelteNexViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Result2<Checkout, AuthError>>,
        throwable: Throwable,
    ) {
        viewModel._displayLoader.value = false
    }
}
