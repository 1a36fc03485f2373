/*
 * Reacts to the checkout result that follows applying a shipping address. Success hands the
 * checkout and bag context to goToFullCheckoutOrGuestApplyFlow. Failure turns the loader off and
 * posts the error with a lambda that reapplies the same address and person through
 * applyShippingAddressAndGoToCheckout. The address and person fields are used only to rebuild that
 * retry call, since the success path does not need them.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.autoapply

import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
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

internal class AutoApplyShippingAddressCollector(
    private val viewModel: AutoApplyCheckoutInfoViewModel,
    private val checkoutNavigation: TallaVanNavigation,
    private val bagType: BagType,
    private val isThereBackorderCartItem: Boolean,
    private val bagSellerType: BagSellerType,
    private val checkoutAddress: CheckoutAddress,
    private val person: Person
) : FlowCollector<Result<Checkout, Error>> {

    override suspend fun emit(value: Result<Checkout, Error>) {
        when (value) {
            is Success -> viewModel.goToFullCheckoutOrGuestApplyFlow(
                checkout = value.value,
                navigation = checkoutNavigation,
                bagType = bagType,
                isThereBackorderCartItem = isThereBackorderCartItem,
                bagSellerType = bagSellerType
            )
            is Failure -> {
                // Turning the loader off first keeps it from staying on while the error is shown;
                // the success branch does not change it.
                viewModel.displayLoader(false)
                viewModel.postError(value.reason) {
                    viewModel.applyShippingAddressAndGoToCheckout(
                        shippingAddress = checkoutAddress,
                        person = person,
                        navigation = checkoutNavigation,
                        bagType = bagType,
                        isThereBackorderCartItem = isThereBackorderCartItem,
                        bagSellerType = bagSellerType
                    )
                }
            }
        }
    }
}
