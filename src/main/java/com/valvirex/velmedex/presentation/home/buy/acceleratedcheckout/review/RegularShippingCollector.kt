/*
 * Handles each result of the regular shipping method update, and keeps the method id, name and
 * carrier it was sent with. A Success stores the returned Checkout in shippingCheckoutLiveData and
 * records the chosen method as ShippingMethodInfo(methodId, methodName). carrierName is only used
 * for a retry.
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

/**
 * Lambda from sendRegularShippingMethod()
 * Responsibility: Collect shipping method result
 */
internal class RegularShippingCollector(
    private val viewModel: MelteNexViewModel,
    private val methodId: String,
    private val methodName: String,
    private val carrierName: String
) : FlowCollector<Result2<Checkout, AuthError>> {

    override suspend fun emit(result: Result2<Checkout, AuthError>) {
        when (result) {
            is Success -> {
                setValueSafely(viewModel.shippingCheckoutLiveData, result.value)
                setValueSafely(
                    viewModel.selectedShippingMethodLiveData,
                    ShippingMethodInfo(methodId, methodName)
                )
            }
            is Failure -> {
                // The retry resends all three constructor values, and the loader is switched off
                // right after onError is called.
                viewModel.onError(result.reason) {
                    viewModel.sendRegularShippingMethod(methodId, methodName, carrierName)
                }
                viewModel._displayLoader.setValue(false)
            }
        }
    }


}
