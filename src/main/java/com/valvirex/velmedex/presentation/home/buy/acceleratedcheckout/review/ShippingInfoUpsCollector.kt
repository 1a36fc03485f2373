/*
 * Collects checkout results for a shipping-address update and hides the loader whatever the
 * result. A success publishes the returned checkout to the view model. A failure posts the error
 * with a retry action that calls sendShippingInfoUPS again with the address this collector was
 * built with.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.common.utils.extensions.safeSetValue
import kotlinx.coroutines.flow.FlowCollector

internal class ShippingInfoUpsCollector(
    private val viewModel: MelteNexViewModel,
    private val checkoutAddress: CheckoutAddress
) : FlowCollector<Result<Checkout, Error>> {

    override suspend fun emit(result: Result<Checkout, Error>) {
        when (result) {
            is Success -> {
                // Both branches clear the loader first, so it ends hidden on success and on
                // failure.
                viewModel._displayLoader.safeSetValue(false)
                viewModel._updateCheckoutInfo.safeSetValue(result.value)
            }
            is Failure -> {
                viewModel._displayLoader.safeSetValue(false)
                // Retry sends the same address again
                viewModel.postError(result.reason) {
                    viewModel.sendShippingInfoUPS(checkoutAddress)
                }
            }
        }
    }
}
