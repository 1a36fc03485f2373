/*
 * Handles each checkout result emitted after a payment method is applied. A Success checkout is
 * passed to goToFullCheckoutOrGuestApplyFlow along with the navigation and bag context stored in
 * the constructor. A Failure turns the loader off and posts the error with a lambda that reruns
 * applyPaymentMethodAndGoToCheckout. The stored values let both branches reuse the same navigation
 * and bag context.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.autoapply

import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.model.BagType
import com.valvirex.velmedex.presentation.home.buy.checkout.TallaVanNavigation
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success

import kotlinx.coroutines.flow.FlowCollector

internal class AutoApplyPaymentMethodCollector(
    private val viewModel: AutoApplyCheckoutInfoViewModel,
    private val navigation: TallaVanNavigation,
    private val bagType: BagType,
    private val isThereBackorderCartItem: Boolean,
    private val bagSellerType: BagSellerType,
    private val paymentMethod: PaymentMethod
) : FlowCollector<Result<Checkout, Error>> {
    override suspend fun emit(value: Result<Checkout, Error>) {
        when (value) {
            is Success -> viewModel.goToFullCheckoutOrGuestApplyFlow(
                checkout = value.value,
                navigation = navigation,
                bagType = bagType,
                isThereBackorderCartItem = isThereBackorderCartItem,
                bagSellerType = bagSellerType
            )
            is Failure -> {
                // The loader is switched off before the error is posted, so a failure never leaves
                // it on while the error is shown; the Success branch does not touch it.
                viewModel.displayLoader(false)
                viewModel.postError(value.reason) {
                    // The lambda repeats the payment step with the same stored paymentMethod and
                    // context, and nothing runs until postError or whoever receives it invokes it.
                    viewModel.applyPaymentMethodAndGoToCheckout(
                        paymentMethod = paymentMethod,
                        navigation = navigation,
                        bagType = bagType,
                        isThereBackorderCartItem = isThereBackorderCartItem,
                        bagSellerType = bagSellerType
                    )
                }
            }
        }
    }
}
