/*
 * Reacts to each cart result from applying reward points. On success it refreshes the cart
 * notification, records the item and publishes a success message. On failure it either hands off
 * to sign-in handling with a retry, or reports the error and reverts the rewards toggle.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.shared.isGuestOrAuthenticatedSignInRequired
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.presentation.home.shared.rewards.model.RewardPointsState
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import kotlinx.coroutines.flow.FlowCollector

private class BagSharedViewModelApplyPointsCollector(
    private val viewModel: BagSharedViewModel,
    private val item: PointsConversionItem?,
) : FlowCollector<Result<CartData, Error>> {
    override suspend fun emit(value: Result<CartData, Error>) {
        when (value) {
            is Success -> {
                // The block re-runs applyPoints with the same item, so the notification path can
                // repeat the request.
                viewModel.sendCartNotification(cartResult = value) {
                    viewModel.applyPoints(item)
                }
                viewModel.setPointsConversionItem(item)
                // A null item falls back to an amount of zero through orZero.
                viewModel._rewardPointsState.value =
                    RewardPointsState.RewardPointsStateWithMessage.OnRewardPointsSuccess(
                        viewModel.redeemingStatusMessageUiMapper.getRedeemingSuccessMessage(item?.amount.orZero())
                    )
            }
            is Failure -> {
                value.reason.run {
                    if (isGuestOrAuthenticatedSignInRequired()) {
                        // A sign-in error goes to postError with a retry block that re-applies the
                        // same item.
                        viewModel.postError(this) {
                            viewModel.applyPoints(item)
                        }
                        // Leaving run here means a sign-in failure skips both error displays and
                        // the toggle revert.
                        return@run
                    }
                    // Code 1089 becomes a drop-down message, using the error's own message when
                    // present. Any other code becomes an error state that carries the reason.
                    if (errorCode == 1089) {
                        viewModel._onDropDownMessage.postValue(
                            message ?: viewModel.redeemingStatusMessageUiMapper.redeemingErrorMessage
                        )
                    } else {
                        viewModel._rewardPointsState.postValue(
                            RewardPointsState.RewardPointsStateWithMessage.OnRewardPointsError(
                                viewModel.redeemingStatusMessageUiMapper.redeemingErrorMessage, this
                            )
                        )
                    }
                    // Every failure that is not a sign-in error signals the UI to undo the rewards
                    // toggle.
                    viewModel._onRevertRewardsActionToggle.postValue(Unit)
                }
            }
        }
    }
}
