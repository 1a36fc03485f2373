/*
 * Handles the result of removing one gift card from a list of cards removed one at a time. A
 * failure hides the loader and posts a checkout-information result built from the checkout held
 * before removal, so the flow still moves on. A success does nothing unless this is the last card.
 * In that case it hides the loader and posts the result built from the updated checkout, so the
 * loader stays visible across the earlier removals.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.autoapply

import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.checkout.model.AppliedGiftCards
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.model.BagType
import com.valvirex.velmedex.presentation.home.buy.checkout.TallaVanNavigation
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success

import kotlinx.coroutines.flow.FlowCollector

private class GiftCardRemovalCollector(
    private val index: Int,
    private val giftCards: List<AppliedGiftCards>,
    private val viewModel: AutoApplyCheckoutInfoViewModel,
    private val navigation: TallaVanNavigation,
    private val bagType: BagType,
    private val isThereBackorderCartItem: Boolean,
    private val bagSellerType: BagSellerType,
    private val checkout: Checkout
) : FlowCollector<Result<Checkout, Error>> {
    override suspend fun emit(result: Result<Checkout, Error>) {
        when (result) {
            is Failure -> {
                viewModel.displayLoader(false)
                viewModel._onGoToFullCheckout.postValue(
                    viewModel.getCheckoutInformationResult(
                        checkout,
                        navigation,
                        bagType,
                        isThereBackorderCartItem,
                        bagSellerType
                    )
                )
            }

            is Success -> {
                // Only the last removed gift card moves on to the full checkout
                if (index == giftCards.size - 1) {
                    viewModel.displayLoader(false)
                    viewModel._onGoToFullCheckout.postValue(
                        viewModel.getCheckoutInformationResult(
                            result.value,
                            navigation,
                            bagType,
                            isThereBackorderCartItem,
                            bagSellerType
                        )
                    )
                }
            }
        }
    }
}
