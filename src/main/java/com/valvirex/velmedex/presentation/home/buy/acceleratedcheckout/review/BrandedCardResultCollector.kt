/*
 * Handles each Checkout result of applying a branded card: a success is stored in
 * brandedCardSelected through setValueOrPost, and a failure goes to onError along with a lambda
 * that calls useBrandedCard again.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import app.extensions.setValueOrPost as setValueSafely
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlinx.coroutines.flow.FlowCollector

internal class BrandedCardResultCollector(
    private val viewModel: MelteNexViewModel,
    private val cardName: String,
) : FlowCollector<Result2<Checkout, AuthError>> {
    override suspend fun emit(value: Result2<Checkout, AuthError>) {
        handleResult(value)
    }

    private suspend fun handleResult(result: Result2<Checkout, AuthError>) {
        when (result) {
            is Success -> setValueSafely(viewModel.brandedCardSelected, result.value)
            // The error handler may retry applying the same card
            is Failure -> viewModel.onError(result.reason) {
                viewModel.useBrandedCard(cardName)
            }
        }
    }
}
