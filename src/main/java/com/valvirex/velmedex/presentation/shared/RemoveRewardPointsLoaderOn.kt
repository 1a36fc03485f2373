/*
 * Turns on the view model's loader flag. Its collector-taking signature fits a flow start hook, so
 * the loader can show before the first reward points result arrives.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveRewardPointsLoaderOn(
    private val viewModel: BagSharedViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Result<CartData, Error>>) {
        viewModel.apply{
            _onDisplayLoader.value = true
        }
    }
}
