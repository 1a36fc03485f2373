/*
 * Collects checkout results for a card switch. A success publishes the returned checkout as the
 * switched-to-branded-card value. A failure posts the error with a retry that calls useBrandedCard
 * again. This collector never touches the loader flag in either branch.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.common.utils.extensions.safeSetValue
import kotlinx.coroutines.flow.FlowCollector

/**
 * This class is in charge of BrandedCard collector flow to change the payment method.
 *
 * @property viewModel Take a viewModel as param.
 * @property cardId Take a cardId as param.
 */
internal class BrandedCardCollector(
    private val viewModel: MelteNexViewModel,
    private val cardId: String
) : FlowCollector<Result<Checkout, Error>> {

    override suspend fun emit(result: Result<Checkout, Error>) {
        when (result) {
            is Success -> {
                viewModel._switchedToBrandedCard.safeSetValue(result.value)
            }
            is Failure -> {
                viewModel.postError(result.reason) {
                    // The retry lambda captures cardId, so every retry targets the same card as
                    // the first attempt.
                    viewModel.useBrandedCard(cardId)
                }
            }
        }
    }
}
