/*
 * Declares the contract each payment vendor integration fulfils: it takes a vendor config through
 * init, runs a checkout through launch with outcomes delivered to a callback, and releases state
 * through clear.
 */
package com.valvirex.payment.vendors.core

import com.valvirex.payment.vendors.core.init.PaymentConfig
import com.valvirex.payment.vendors.core.request.PaymentRequest
import com.valvirex.payment.vendors.core.result.PaymentError
import com.valvirex.payment.vendors.core.result.PaymentResponse
import com.valvirex.payment.vendors.core.result.PaymentResult

/**
 * Config and Request are only consumed and Response and Error only produced, so a provider with
 * narrower result types fits where wider ones are expected.
 */
interface PaymentProvider<
        in Config : PaymentConfig,
        in Request : PaymentRequest,
        out Response : PaymentResponse,
        out Error : PaymentError> {
    fun init(paymentConfig: Config)
    fun launch(paymentRequest: Request, onPaymentResult: (PaymentResult<Response, Error>) -> Unit)
    fun clear()
}
