/*
 * Turns each place-order result from a flow into view-model state for the accelerated review
 * screen. A success looks up the account email and personalization data on the IO dispatcher, then
 * publishes one OrderConfirmation. A failure first resets vendor-SDK retry and the cached CVV, and
 * reports Klarna failures. It then routes the error by its codes to a LiveData message, a logging
 * breadcrumb or a retryable error post. The CVV and wallet request held at construction are reused
 * by every retry.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.DigitalWalletRequest
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.PlaceOrderCannotProcessOrderBreadcrumb
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.PlaceOrderNotEligibleSynchronyPaymentBreadcrumb
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.PlaceOrderServerErrorBreadcrumb
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class MelteNexViewModelPlaceOrderCollector(
    private val viewModel: MelteNexViewModel,
    private val digitalWalletRequest: DigitalWalletRequest?,
    private val cvv: String?,
) : FlowCollector<Result<CheckoutPlaceOrder, Error>> {

    override suspend fun emit(result: Result<CheckoutPlaceOrder, Error>) {
        when (result) {
            is Success -> {
                // The two lookups run one after the other, not in parallel; a missing account or
                // email becomes an empty string rather than null.
                val accountEmail = withContext(Dispatchers.IO) {
                    viewModel.accountUseCase.getAccountInfo()?.userEmail.orEmpty()
                }
                val personalizationInformation = withContext(Dispatchers.IO) {
                    viewModel.personalizationService.getPersonalizationInformation()
                }
                viewModel._onPlaceOrderConfirmation.value = MelteNexViewModel.OrderConfirmation(
                    checkoutPlaceOrder = result.value,
                    email = accountEmail,
                    personalizationInfo = personalizationInformation
                )
            }
            is Failure -> {
                // These resets run for every failure, before the error is classified, so even the
                // non-retry branches leave the SDK flagged for retry.
                viewModel.shouldRetryVendorSdk = true
                viewModel.removeSelectedCvvFromCache()
                val error = result.reason
                // Only a Klarna wallet request records an extra error event; every other request
                // type, including null, skips it.
                when (digitalWalletRequest) {
                    is DigitalWalletRequest.KlarnaDigitalWalletRequest -> {
                        viewModel.trackKlarnaErrorEvent()
                    }
                    else -> {
                        // Nothing
                    }
                }
                when {
                    // Branches are tried top to bottom, so order decides overlaps: an Unknown
                    // error with responseCode 500 and errorCode 1010 takes this retry path, not
                    // the cannot-process message below.
                    error is Error.Unknown &&
                        error.responseCode == 500 -> {
                        viewModel.newRelicClient.leaveBreadcrumb(
                            PlaceOrderServerErrorBreadcrumb(error)
                        )
                        // The retry lambda calls placeOrder again with the same CVV and wallet
                        // request this collector was built with.
                        viewModel.postError(error) {
                            viewModel.placeOrder(
                                cvv = cvv,
                                digitalWalletRequest = digitalWalletRequest
                            )
                        }
                    }
                    error is Error.Unknown &&
                        error.errorCode == 1010 -> {
                        // This branch and the 1075 branch publish only the server message, with no
                        // retry offered; 1075 goes to the payment error stream instead.
                        viewModel._onPlaceOrderError.value = error.message
                        viewModel.newRelicClient.leaveBreadcrumb(
                            PlaceOrderCannotProcessOrderBreadcrumb(error)
                        )
                    }
                    error is Error.Unknown &&
                        error.errorCode == 1075 -> {
                        viewModel._onPaymentError.value = error.message
                        viewModel.newRelicClient.leaveBreadcrumb(
                            PlaceOrderNotEligibleSynchronyPaymentBreadcrumb(error)
                        )
                    }
                    // Unlike the branches above, this test applies to any Error subtype, not just
                    // Unknown. The message falls back from the error's message to the throwable's
                    // message, then to the throwable's string form, so it is never null.
                    error.errorCode == 422 -> {
                        viewModel._onPlaceOrderError.value = error.message
                            ?: error.throwable.message
                            ?: error.throwable.toString()
                        viewModel.newRelicClient.leaveBreadcrumb(
                            PlaceOrderCannotProcessOrderBreadcrumb(error)
                        )
                    }
                    else -> {
                        // Every unmatched failure, including an Unknown with an unlisted code,
                        // gets the same retryable post as the 500 case.
                        viewModel.postError(error) {
                            viewModel.placeOrder(
                                cvv = cvv,
                                digitalWalletRequest = digitalWalletRequest
                            )
                        }
                    }
                }
            }
        }
    }
}
