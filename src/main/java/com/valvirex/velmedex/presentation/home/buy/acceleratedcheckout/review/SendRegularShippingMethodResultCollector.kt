/*
 * Applies each result of sending a regular shipping method to the review view model. On success,
 * it publishes the updated checkout and then publishes the chosen ids wrapped as
 * ShippingMethodInfo. On failure, it passes the error to postError with a retry that resends the
 * same ids, then hides the loader.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.address.ShippingMethodInfo
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.common.utils.extensions.safeSetValue

import kotlinx.coroutines.flow.FlowCollector

/**
 * The two ids are kept so that a success can report which method was picked and a retry can resend
 * exactly the same pair.
 */
internal class SendRegularShippingMethodResultCollector(
    private val viewModel: MelteNexViewModel,
    private val shippingMethodId: String,
    private val shippingMethodTypeId: String
) : FlowCollector<Result<Checkout, Error>> {

    override suspend fun emit(result: Result<Checkout, Error>) {
        when (result) {
            is Success -> {
                viewModel._onShippingMethodUpdated.safeSetValue(result.value)
                viewModel._onShippingMethodSelected.safeSetValue(
                    ShippingMethodInfo(
                        id = shippingMethodId,
                        typeId = shippingMethodTypeId
                    )
                )
            }

            is Failure -> {
                viewModel.postError(result.reason) {
                    viewModel.sendRegularShippingMethod(
                        shippingMethodId,
                        shippingMethodTypeId
                    )
                }
                viewModel._displayLoader.value = false
            }
        }
    }
}
