/*
 * Handles each result of the remove-points flow against the shared MelteNexViewModel. A Success
 * stores the returned Checkout and posts OnRemoveRewardPointsSuccess with the view model's
 * lastRemovedPoints and a mapper message. A Failure with a recoverable reason goes to onError with
 * a retry of removeRewardPoints(). Any other reason posts an error outcome and a
 * RewardsRemovePointsError event, both carrying the same message.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import app.analytics.errors.RewardsRemovePointsError
import app.errors.isRecoverable
import app.extensions.setValueOrPost as setValueSafely
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.rewards2.RewardPointsEvent
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lambda from removeRewardPoints()
 * Responsibility: Collect remove points result
 */
internal class RemovePointsCollector(
    private val viewModel: MelteNexViewModel
) : FlowCollector<Result2<Checkout, AuthError>> {

    override suspend fun emit(result: Result2<Checkout, AuthError>) {
        when (result) {
            is Success -> {
                setValueSafely(viewModel.checkoutLiveData, result.value)
                // lastRemovedPoints is read from the view model at emit time, so it must already
                // hold the removed amount when this result arrives.
                setValueSafely(
                    viewModel.rewardPointsOutcomeLiveData,
                    RewardPointsEvent.OnRemoveRewardPointsSuccess(
                        viewModel.lastRemovedPoints,
                        viewModel.reviewUiMapper.removeSuccessMessage()
                    )
                )
            }
            is Failure -> {
                when {
                    result.reason.isRecoverable -> {
                        viewModel.onError(result.reason) {
                            viewModel.removeRewardPoints()
                        }
                    }
                    else -> {
                        // The same text drives the UI error outcome and the analytics event.
                        val message = viewModel.reviewUiMapper.removeErrorMessage()
                        setValueSafely(
                            viewModel.rewardPointsOutcomeLiveData,
                            RewardPointsEvent.OnRewardPointsOutcome.OnRewardPointsError(message)
                        )
                        viewModel.errorEventLiveData.post(RewardsRemovePointsError(
                            error = result.reason,
                            message = message
                        ))
                    }
                }
            }
        }
    }


}
