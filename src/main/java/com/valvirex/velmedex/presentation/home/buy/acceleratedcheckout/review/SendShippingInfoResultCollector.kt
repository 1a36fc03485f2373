/*
 * Handles the outcome of sending shipping or pickup details in accelerated checkout. A success
 * publishes the updated checkout and then, only if auto-apply was requested, applies the stored
 * payment method, so payment is attempted only after the shipping update succeeds. A failure hands
 * the error to postError with a retry that resends all four captured values unchanged.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.common.utils.extensions.safeSetValue

import kotlinx.coroutines.flow.FlowCollector

/**
 * The constructor captures the original call's arguments. The address and the pickup person may be
 * null, and they are passed back as they are on retry.
 */
internal class SendShippingInfoResultCollector(
    private val viewModel: MelteNexViewModel,
    private val shouldAutoApplyPayment: Boolean,
    private val validPaymentMethod: PaymentMethod,
    private val shippingAddress: CheckoutAddress,
    private val pickUpPerson: Person?
) : FlowCollector<Result<Checkout, Error>> {

    override suspend fun emit(result: Result<Checkout, Error>) {
        when (result) {
            is Success -> {
                viewModel._updateCheckoutInfo.safeSetValue(result.value)
                if (shouldAutoApplyPayment) {
                    viewModel.applyPaymentMethod(validPaymentMethod)
                }
            }

            is Failure -> {
                viewModel.postError(result.reason) {
                    viewModel.sendShippingInfoAndApplyPaymentMethod(
                        shippingAddress,
                        pickUpPerson,
                        validPaymentMethod,
                        shouldAutoApplyPayment
                    )
                }
            }
        }
    }
}
