/*
 * Collects checkout results for a shipping-method change. On success it publishes the updated
 * checkout, then the chosen method's id and type id wrapped as ShippingMethodInfo. On failure it
 * posts the error with a retry that calls sendUPSShippingMethod again with the same two ids, then
 * hides the loader.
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

internal class ShippingMethodUpsCollector(
    private val viewModel: MelteNexViewModel,
    private val shippingMethodId: String,
    private val shippingMethodTypeId: String
) : FlowCollector<Result<Checkout, Error>> {

    override suspend fun emit(result: Result<Checkout, Error>) {
        when (result) {
            is Success -> {
                viewModel._onShippingMethodUpdated.safeSetValue(result.value)
                // The selection is built from the ids given to the constructor, not read from the
                // returned checkout.
                viewModel._onShippingMethodSelected.safeSetValue(
                    ShippingMethodInfo(
                        shippingMethodId,
                        shippingMethodTypeId
                    )
                )
            }
            is Failure -> {
                viewModel.postError(result.reason) {
                    viewModel.sendUPSShippingMethod(shippingMethodId, shippingMethodTypeId)
                }
                // Here the loader is hidden after the error is posted, the reverse of the order
                // the shipping-info collector uses.
                viewModel._displayLoader.value = false
            }
        }
    }
}
