/*
 * Turns each Result2 emitted by the redeem-points flow into view model state, and keeps the
 * PointsConversionItem that was redeemed. A Success stores the returned Checkout in
 * checkoutLiveData and posts a success outcome whose message is built from the item's amount. A
 * Failure with a recoverable reason goes to onError with a retry that redeems the same item again.
 * Any other reason posts an error outcome plus a RewardsRedeemPointsError event. All state lives
 * on the shared MelteNexViewModel.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import app.analytics.errors.RewardsRedeemPointsError
import app.errors.isRecoverable
import app.ext.orZeroDouble
import app.extensions.setValueOrPost as setValueSafely
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.rewards2.RewardPointsEvent
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lambda from redeemRewardPoints()
 * Responsibility: Collect redeem points result
 */
internal class RedeemPointsCollector(
    private val viewModel: MelteNexViewModel,
    private val item: PointsConversionItem?
) : FlowCollector<Result2<Checkout, AuthError>> {

    override suspend fun emit(result: Result2<Checkout, AuthError>) {
        when (result) {
            is Success -> {
                // Called with the same possibly-null item before the checkout and outcome values
                // are set.
                viewModel.onRedeemSuccess(item)
                setValueSafely(viewModel.checkoutLiveData, result.value)
                setValueSafely(
                    viewModel.rewardPointsOutcomeLiveData,
                    RewardPointsEvent.OnRewardPointsOutcome.OnRewardPointsSuccess(
                        viewModel.reviewUiMapper.redeemSuccessMessage(item?.amount.orZeroDouble())
                    )
                )
            }
            is Failure -> {
                when {
                    // A recoverable reason posts no outcome event here, and the retry lambda
                    // captures item, so a retry repeats the exact redemption.
                    result.reason.isRecoverable -> {
                        viewModel.onError(result.reason) {
                            viewModel.redeemRewardPoints(item)
                        }
                    }
                    else -> {
                        // One message feeds both the UI outcome event and the
                        // RewardsRedeemPointsError.
                        val message = viewModel.reviewUiMapper.redeemErrorMessage()
                        setValueSafely(
                            viewModel.rewardPointsOutcomeLiveData,
                            RewardPointsEvent.OnRewardPointsOutcome.OnRewardPointsError(message)
                        )
                        viewModel.errorEventLiveData.post(RewardsRedeemPointsError(
                            error = result.reason,
                            message = message
                        ))
                    }
                }
            }
        }
    }
}
