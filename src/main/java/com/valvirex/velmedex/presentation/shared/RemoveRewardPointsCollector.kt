/*
 * Handles each cart result from removing reward points. The view model first processes the result,
 * with a retry that calls removeRewardPoints again. The bottom banner is then set to a success
 * event, or to an error event for unrecoverable failures. Recoverable failures are passed to
 * handleError instead, and the banner is left unchanged.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import app.errors.isRecoverable
import app.result.AuthError
import app.result.Failure
import app.result.Result
import app.result.Success
import app.rewards2.RewardPointsEvent

internal class RemoveRewardPointsCollector(
    private val model: BagViewModel, private val refresh: Boolean
) {
    suspend fun handleCartResult(cartResult: Result<CartData, AuthError>) {
        // This runs before the when, so processResult sees every result, both success and failure.
        model.processResult(
            result = cartResult,
            doOnRetry = RemoveRewardPointsRefresh(model),
        )

        when (cartResult) {
            is Success -> model._bottomBanner.value = RewardPointsEvent.OnRemoveRewardPointsSuccess(
                pointsConversionUiModel = model.pointsConversionItem,
                successMessage = model.redeemingStatusMessageUiMapper.successMessage(),
                refresh
            )

            is Failure -> {
                val failure = cartResult.reason
                // A recoverable failure gets a retry path rather than an error banner. The refresh
                // flag only reaches the success event.
                if (failure.isRecoverable()) {
                    model.handleError(failure, doOnRetry = RemoveRewardPointsRetry(model))
                } else {
                    model._bottomBanner.value = RewardPointsEvent.OnRewardPointsOutcome.OnRewardPointsError(
                        model.redeemingStatusMessageUiMapper.errorMessage(),
                        failure,
                    )
                }
            }
        }
    }
}
