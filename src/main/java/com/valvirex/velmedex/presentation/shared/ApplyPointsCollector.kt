/*
 * Collects the result of applying reward points. Every result first goes to the cart notification
 * with a callback that calls applyPoints with the same item. A Success then stores the item and
 * shows a success banner. A recoverable Failure goes to the model's error handling with a fallback
 * action, and any other Failure shows an error banner with the default message.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import app.errors.isRecoverable
import app.ext.orZeroDouble
import kotlinx.coroutines.flow.FlowCollector
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.rewards2.RewardPointsEvent.OnRewardPointsOutcome.OnRewardPointsError
import app.rewards2.RewardPointsEvent.OnRewardPointsOutcome.OnRewardPointsSuccess

class ApplyPointsCollector(
    private val model: BagViewModel,
    private val item: PointsConversionItem?
) : FlowCollector<Result2<CartData, AuthError>> {

    override suspend fun emit(value: Result2<CartData, AuthError>) {
        // The promo code argument keeps its default value here
        model.sendCartNotification(value) { ApplyPointsAction(model, item)() }
        if (value is Success) {
            model.setPointsConversionItem(item)
            // The banner text is built from the item's amount, so a null item hands orZeroDouble a
            // null amount.
            model.bottomBannerState.value = OnRewardPointsSuccess(
                model.redeemingStatusMessageUiMapper.mapPoints(item?.amount.orZeroDouble())
            )
        } else if (value is Failure) {
            val error = value.reason
            if (error.isRecoverable()) {
                // Applies the points again once the error has been handled
                model.handleError(error, ApplyPointsFallbackAction(model, item))
            } else {
                model.bottomBannerState.postValue(
                    OnRewardPointsError(model.redeemingStatusMessageUiMapper.defaultMessage(), error)
                )
            }
        }
    }
}
