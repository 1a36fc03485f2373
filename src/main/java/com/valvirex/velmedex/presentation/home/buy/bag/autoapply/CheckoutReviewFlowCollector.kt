/*
 * Collects one checkout-information result and turns it into view-model events. It first marks the
 * load-time measurement as ended. On failure it hides the loader and hands the error to the view
 * model with a retry that repeats the same request. On success it builds a
 * CheckoutInformationResult routed to review and posts it to the full-checkout event. The
 * constructor arguments are kept only so that the retry and the result can reuse them.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.autoapply

import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.model.BagType
import com.valvirex.velmedex.presentation.home.buy.checkout.TallaVanNavigation
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutInformationResult
import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success

import kotlinx.coroutines.flow.FlowCollector

private class CheckoutReviewFlowCollector(
    private val viewModel: AutoApplyCheckoutInfoViewModel,
    private val bagType: BagType,
    private val isThereBackorderCartItem: Boolean,
    private val bagSellerType: BagSellerType,
    private val cartData: CartData
) : FlowCollector<Result<Checkout, Error>> {
    override suspend fun emit(result: Result<Checkout, Error>) {
        // Posted before branching, so the load-time end is recorded for both failures and
        // successes.
        viewModel._onLoadTimeInteraction.postValue(OnLoadTime.OnLoadTimeEnd)
        when (result) {
            is Failure -> {
                viewModel.displayLoader(false)
                // Retrying re-requests the checkout information with the same arguments
                viewModel.handleCheckoutInformationError(result.reason) {
                    viewModel.getCheckoutInformation(
                        bagType,
                        isThereBackorderCartItem,
                        bagSellerType,
                        cartData
                    )
                }
            }

            is Success -> {
                // Only costUntilFreeShipping is taken from cartData here, while the whole cartData
                // is passed again by the retry path.
                val checkoutInformationResult: CheckoutInformationResult =
                    viewModel.getCheckoutInformationResult(
                        result.value,
                        TallaVanNavigation.GoToReview,
                        bagType,
                        isThereBackorderCartItem,
                        bagSellerType,
                        cartData.costUntilFreeShipping
                    )
                viewModel._onGoToFullCheckout.postValue(checkoutInformationResult)
            }
        }
    }
}
