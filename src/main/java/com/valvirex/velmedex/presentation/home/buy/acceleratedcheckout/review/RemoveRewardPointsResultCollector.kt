/*
 * Routes each result of a reward-points removal into the review view model's observable state. A
 * success always publishes the returned checkout first. It then shows the checkout's own error
 * message if there is one, or else publishes a removal-success state. A failure caused by a
 * sign-in requirement goes to postError with a retry. Any other failure publishes a generic cancel
 * error and leaves a breadcrumb.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.shared.isGuestOrAuthenticatedSignInRequired
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.RemovePointsBreadcrumb
import com.valvirex.velmedex.presentation.home.shared.rewards.model.RewardPointsState
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.common.utils.extensions.safeSetValue

import kotlinx.coroutines.flow.FlowCollector

internal class RemoveRewardPointsResultCollector(
    private val viewModel: MelteNexViewModel
) : FlowCollector<Result<Checkout, Error>> {

    override suspend fun emit(result: Result<Checkout, Error>) {
        when (result) {
            is Success -> {
                viewModel._updateCheckoutInfo.safeSetValue(result.value)
                // A successful call can still carry an error on the checkout. A non-null message
                // takes priority over the success state, and the run branch executes only when the
                // error or its message is null.
                result.value.error?.errorMessage?.let {
                    viewModel._onError.value = it
                } ?: run {
                    viewModel._rewardPointsState.safeSetValue(
                        RewardPointsState.OnRemoveRewardPointsSuccess(
                            viewModel.pointsConversionItem,
                            viewModel.redeemingStatusMessageUiMapper.getRemoveRedeemingSuccessMessage()
                        )
                    )
                }
            }
            is Failure -> {
                // Sign-in required errors go through postError with a retry action
                val error = result.reason
                if (error.isGuestOrAuthenticatedSignInRequired()) {
                    // The lambda calls removeRewardPoints again and serves as the retry action.
                    viewModel.postError(error) {
                        viewModel.removeRewardPoints()
                    }
                } else {
                    // show generic error
                    val errorMessage =
                        viewModel.redeemingStatusMessageUiMapper.getRedeemingCancelErrorMessage()
                    viewModel._rewardPointsState.safeSetValue(
                        RewardPointsState.RewardPointsStateWithMessage.OnRewardPointsError(errorMessage)
                    )
                    // The breadcrumb records both the domain error and the message that was shown,
                    // and it is left only on this non-sign-in failure path.
                    viewModel.newRelicClient.leaveBreadcrumb(
                        RemovePointsBreadcrumb(error, errorMessage)
                    )
                }
            }
        }
    }
}
