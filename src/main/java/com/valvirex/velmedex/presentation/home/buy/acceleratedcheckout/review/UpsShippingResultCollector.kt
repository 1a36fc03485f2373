/*
 * Handles each Checkout result of submitting a UPS shipping method. On success it stores the
 * checkout in shippingMethodSelected and stores a ShippingMethodInfo, built from the constructor's
 * carrier and method, in shippingMethodInfo. On failure it hands the reason to onError with a
 * retry that resends the same pair, then hides the loader.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import app.extensions.setValueOrPost as setValueSafely
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.address.ShippingMethodInfo
import kotlinx.coroutines.flow.FlowCollector

internal class UpsShippingResultCollector(
    private val viewModel: MelteNexViewModel,
    private val carrier: String,
    private val method: String,
) : FlowCollector<Result2<Checkout, AuthError>> {
    override suspend fun emit(value: Result2<Checkout, AuthError>) {
        handleResult(value)
    }

    private suspend fun handleResult(result: Result2<Checkout, AuthError>) {
        when (result) {
            is Success -> {
                setValueSafely(viewModel.shippingMethodSelected, result.value)
                setValueSafely(
                    viewModel.shippingMethodInfo,
                    ShippingMethodInfo(carrier, method),
                )
            }

            is Failure -> {
                // The error handler may retry the same shipping method request
                viewModel.onError(result.reason) {
                    viewModel.sendUPSShippingMethod(carrier, method)
                }
                // Runs after onError returns and assigns the value directly, unlike the
                // setValueOrPost writes in the success branch.
                viewModel._displayLoader.value = false
            }
        }
    }
}
