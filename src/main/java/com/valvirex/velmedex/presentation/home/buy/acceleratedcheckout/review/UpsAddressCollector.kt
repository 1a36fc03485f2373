/*
 * Applies each result of the UPS shipping address update to the view model. A Success first hides
 * the loader and then stores the returned Checkout in checkoutLiveData.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import app.extensions.setValueOrPost as setValueSafely
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingInfoUPS
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lambda from sendShippingAddressUPS()
 * Responsibility: Collect UPS address update result
 */
internal class UpsAddressCollector(
    private val viewModel: MelteNexViewModel,
    private val shippingInfo: ShippingInfoUPS
) : FlowCollector<Result2<Checkout, AuthError>> {

    override suspend fun emit(result: Result2<Checkout, AuthError>) {
        when (result) {
            is Success -> {
                setValueSafely(viewModel._displayLoader, false)
                setValueSafely(viewModel.checkoutLiveData, result.value)
            }
            is Failure -> {
                // A failure goes to onError with a retry that resends the same ShippingInfoUPS
                // passed to the constructor.
                viewModel.onError(result.reason) {
                    viewModel.sendShippingAddressUPS(shippingInfo)
                }
            }
        }
    }


}
