/*
 * Drives the second half of a two-step apply. Once the shipping address update yields a checkout,
 * it moves on to applying the payment method via applyPaymentMethodAndGoToCheckout instead of
 * navigating directly, so navigation waits for both updates. On failure the loader is turned off
 * and the error is posted with a lambda that restarts the whole shipping-then-payment sequence.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.autoapply

import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.domain.home.buy.model.BagType
import com.valvirex.velmedex.presentation.home.buy.checkout.TallaVanNavigation
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success

import kotlinx.coroutines.flow.FlowCollector

internal class AutoApplyShippingThenPaymentCollector(
    private val viewModel: AutoApplyCheckoutInfoViewModel,
    private val paymentMethod: PaymentMethod,
    private val tallaVanNavigation: TallaVanNavigation,
    private val bagType: BagType,
    private val isThereBackorderCartItem: Boolean,
    private val bagSellerType: BagSellerType,
    private val checkoutAddress: CheckoutAddress,
    private val person: Person
) : FlowCollector<Result<Checkout, Error>> {
    override suspend fun emit(value: Result<Checkout, Error>) {
        // Example: the address update returns Success(checkout); that checkout is discarded, and
        // the payment step starts with the same navigation, bagType and flags.
        when (value) {
            is Success -> viewModel.applyPaymentMethodAndGoToCheckout(
                paymentMethod = paymentMethod,
                navigation = tallaVanNavigation,
                bagType = bagType,
                isThereBackorderCartItem = isThereBackorderCartItem,
                bagSellerType = bagSellerType
            )
            is Failure -> {
                viewModel.displayLoader(false)
                viewModel.postError(value.reason) {
                    // The retry starts from the shipping address again, because a failure here
                    // means the payment step never ran and it must follow the address.
                    viewModel.applyShippingAddressThenPaymentMethodAndGoToCheckout(
                        shippingAddress = checkoutAddress,
                        paymentMethod = paymentMethod,
                        person = person,
                        navigation = tallaVanNavigation,
                        bagType = bagType,
                        isThereBackorderCartItem = isThereBackorderCartItem,
                        bagSellerType = bagSellerType
                    )
                }
            }
        }
    }
}
