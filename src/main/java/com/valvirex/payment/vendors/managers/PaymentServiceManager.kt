/*
 * Holds one payment provider and forwards every call to it, so callers can drive any provider
 * through the same init, launch and clear steps. The order of those steps is set by the provider;
 * the Afterpay provider, for one, needs init before launch and clear at the end.
 */
package com.valvirex.payment.vendors.managers

import com.valvirex.payment.vendors.core.PaymentProvider
import com.valvirex.payment.vendors.core.init.PaymentConfig
import com.valvirex.payment.vendors.core.request.PaymentRequest
import com.valvirex.payment.vendors.core.result.PaymentError
import com.valvirex.payment.vendors.core.result.PaymentResponse
import com.valvirex.payment.vendors.core.result.PaymentResult

abstract class PaymentServiceManager<
    Config : PaymentConfig,
    Request : PaymentRequest,
    Response : PaymentResponse,
    Error : PaymentError
    >(
    paymentProvider: PaymentProvider<in Config, in Request, out Response, out Error>
) {

    // The constructor accepts a provider with in/out projections, and this cast removes them so
    // that init and launch can be given plain Config and Request values and the callback receives
    // plain Response and Error types.
    private val paymentProvider: PaymentProvider<Config, Request, Response, Error> =
        paymentProvider as PaymentProvider<Config, Request, Response, Error>

    fun initProvider(paymentConfig: Config) {
        paymentProvider.init(paymentConfig)
    }

    fun launchProvider(
        paymentRequest: Request,
        onPaymentResult: (PaymentResult<Response, Error>) -> Unit
    ) {
        paymentProvider.launch(paymentRequest, onPaymentResult)
    }

    fun clearProvider() {
        paymentProvider.clear()
    }
}
