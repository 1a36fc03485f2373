/*
 * Handles the result of redeeming reward points on the accelerated review screen. On success it
 * records the redeemed item and pushes the updated checkout. It then shows either an error carried
 * inside that checkout or a success message built from the item's amount. On failure,
 * sign-in-required errors are posted with a retry that redeems the same item again. Any other
 * failure shows a mapped error message and leaves a breadcrumb carrying that text.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.shared.isGuestOrAuthenticatedSignInRequired
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.RedeemPointsBreadcrumb
import com.valvirex.velmedex.presentation.home.shared.rewards.model.RewardPointsState
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.common.utils.extensions.safeSetValue
import kotlinx.coroutines.flow.FlowCollector

internal class RedeemRewardPointsCollector(
    private val viewModel: MelteNexViewModel,
    private val item: PointsConversionItem?
) : FlowCollector<Result<Checkout, Error>> {

    override suspend fun emit(result: Result<Checkout, Error>) {
        when (result) {
            is Success -> {
                // The item is stored only on success, so a failed redemption keeps whatever item
                // was recorded before.
                viewModel.pointsConversionItem = item
                viewModel._updateCheckoutInfo.safeSetValue(result.value)
                // A successful response can still carry an error. The checkout is pushed first in
                // either case, and an embedded message is shown in place of the success state.
                val errorMessage = result.value.error?.errorMessage
                if (errorMessage != null) {
                    viewModel._onError.value = errorMessage
                } else {
                    // A null item or amount becomes zero through orZero, so the success message is
                    // still built, with an amount of 0.
                    viewModel._rewardPointsState.safeSetValue(
                        RewardPointsState.RewardPointsStateWithMessage.OnRewardPointsSuccess(
                            viewModel.redeemingStatusMessageUiMapper.getRedeemingSuccessMessage(
                                item?.amount.orZero()
                            )
                        )
                    )
                }
            }
            is Failure -> {
                when {
                    result.reason.isGuestOrAuthenticatedSignInRequired() -> {
                        // The retry lambda calls redeemRewardPoints again with the same item,
                        // possibly null.
                        viewModel.postError(result.reason) { viewModel.redeemRewardPoints(item) }
                    }
                    else -> {
                        val errorMessage = viewModel.redeemingStatusMessageUiMapper.getRedeemingErrorMessage()
                        viewModel._rewardPointsState.safeSetValue(
                            RewardPointsState.RewardPointsStateWithMessage.OnRewardPointsError(
                                errorMessage
                            )
                        )
                        // The breadcrumb label is the same mapped text the user was shown, so logs
                        // match the screen.
                        viewModel.newRelicClient.leaveBreadcrumb(
                            RedeemPointsBreadcrumb(
                                error = result.reason,
                                uiErrorMessage = errorMessage
                            )
                        )
                    }
                }
            }
        }
    }
}
