/*
 * Shows the loader when the branded-card flow starts by setting _displayLoader to true directly;
 * BrandedCardErrorHandler clears it again on failure.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlinx.coroutines.flow.FlowCollector

internal class BrandedCardStartHandler(private val viewModel: MelteNexViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Result2<Checkout, AuthError>>) {
        viewModel._displayLoader.value = true
    }
}
