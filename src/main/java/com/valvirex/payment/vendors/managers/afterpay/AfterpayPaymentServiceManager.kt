/*
 * Fixes the generic manager to the Afterpay provider and its config, request and response types,
 * reporting errors as the shared PaymentError.
 */
package com.valvirex.payment.vendors.managers.afterpay

import com.valvirex.payment.vendors.core.result.PaymentError
import com.valvirex.payment.vendors.managers.PaymentServiceManager
import com.valvirex.payment.vendors.providers.afterpay.AfterpayProvider
import com.valvirex.payment.vendors.providers.afterpay.init.AfterpayConfig
import com.valvirex.payment.vendors.providers.afterpay.request.AfterpayRequest
import com.valvirex.payment.vendors.providers.afterpay.result.AfterpayResponse

/**
 * The provider is passed to the base class, which makes every call, and is also kept as a private
 * property here.
 */
class AfterpayPaymentServiceManager(
    private val afterpayProvider: AfterpayProvider
) : PaymentServiceManager<AfterpayConfig, AfterpayRequest, AfterpayResponse, PaymentError>(
    afterpayProvider
)
