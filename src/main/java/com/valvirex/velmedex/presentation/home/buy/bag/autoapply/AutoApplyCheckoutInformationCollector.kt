/*
 * Handles the result of fetching checkout information for the bag. Every emission first posts
 * OnLoadTimeEnd, closing the measurement opened by the loading helpers' OnLoadTimeStart. Success
 * goes to handleCheckoutResult. Failure turns the loader off and passes the error to
 * handleCheckoutInformationError, with a retry that calls getCheckoutInformation again using the
 * same bag and cart data.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.autoapply

import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.model.BagType
import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success

import kotlinx.coroutines.flow.FlowCollector

internal class AutoApplyCheckoutInformationCollector(
    private val viewModel: AutoApplyCheckoutInfoViewModel,
    private val bagType: BagType,
    private val isThereBackorderCartItem: Boolean,
    private val bagSellerType: BagSellerType,
    private val cartData: CartData
) : FlowCollector<Result<Checkout, Error>> {
    override suspend fun emit(value: Result<Checkout, Error>) {
        // This is posted before branching, so the end mark goes out for both Success and Failure;
        // a retried fetch that emits again posts another end mark.
        viewModel._onLoadTimeInteraction.postValue(OnLoadTime.OnLoadTimeEnd)
        when (value) {
            is Success -> viewModel.handleCheckoutResult(
                checkout = value.value,
                bagType = bagType,
                isThereBackorderCartItem = isThereBackorderCartItem,
                bagSellerType = bagSellerType
            )
            is Failure -> {
                viewModel.displayLoader(false)
                viewModel.handleCheckoutInformationError(
                    error = value.reason,
                    retryAction = { viewModel.getCheckoutInformation(bagType, isThereBackorderCartItem, bagSellerType, cartData) }
                )
            }
        }
    }
}
