/*
 * Turns each order-placement result into view-model state: a success becomes an order confirmation
 * with the account email, and a failure is matched by status or error code. Only the 500 response
 * and the fallback branch offer a retry; codes 1010 and 1075 set a message field and log an event
 * but give no retry.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import app.analytics.errors.PlaceOrderCannotProcessError
import app.analytics.errors.PlaceOrderServerError
import app.analytics.errors.PlaceOrderSynchronyIneligibleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success

/**
 * Collector of [MelteNexViewModel.placeOrder]'s result: publishes the
 * order confirmation on success and routes failures by their codes. Retries call
 * [MelteNexViewModel.placeOrder] again with [email].
 */
class PlaceOrderResultCollector(
    private val viewModel: MelteNexViewModel,
    private val email: String,
) : FlowCollector<Result2<CheckoutPlaceOrder, AuthError>> {
    override suspend fun emit(value: Result2<CheckoutPlaceOrder, AuthError>) {
        when (value) {
            is Success -> {
                val checkoutPlaceOrder = value.value
                // The account lookup runs on the IO dispatcher, and a missing account or email
                // becomes an empty string instead of null.
                val accountEmail = withContext(Dispatchers.IO) {
                    viewModel.accountUseCase.getAccount()?.userEmail.orEmpty()
                }
                viewModel.orderConfirmation.value = MelteNexViewModel.OrderConfirmation(
                    checkoutPlaceOrder,
                    accountEmail,
                )
            }

            is Failure -> {
                val error = value.reason

                // The branches are checked in order, so a 500 response counts as a server error
                // even if it also carries code 1010 or 1075.
                if (error is AuthError.Unknown && error.responseCode == 500) {
                    viewModel.errorEvents.trigger(PlaceOrderServerError(error))
                    viewModel.onError(error) {
                        viewModel.placeOrder(email)
                    }
                } else if (error is AuthError.Unknown && error.errorCode == 1010) {
                    viewModel.errorMessage.value = error.message
                    viewModel.errorEvents.trigger(PlaceOrderCannotProcessError(error))
                } else if (error is AuthError.Unknown && error.errorCode == 1075) {
                    viewModel.synchronyIneligibleMessage.value = error.message
                    viewModel.errorEvents.trigger(PlaceOrderSynchronyIneligibleError(error))
                } else {
                    // Any other error, including reasons that are not Unknown, goes to generic
                    // handling, and its retry runs placeOrder again with the same email.
                    viewModel.onError(error) {
                        viewModel.placeOrder(email)
                    }
                }
            }
        }
    }
}
