/*
 * Fixes the generic manager to KlarnaProvider and its config, request and response types, with
 * errors given as the shared PaymentError.
 */
package com.valvirex.payment.vendors.managers.klarna

import com.valvirex.payment.vendors.core.result.PaymentError
import com.valvirex.payment.vendors.managers.PaymentServiceManager
import com.valvirex.payment.vendors.providers.klarna.KlarnaProvider
import com.valvirex.payment.vendors.providers.klarna.init.KlarnaConfig
import com.valvirex.payment.vendors.providers.klarna.request.KlarnaRequest
import com.valvirex.payment.vendors.providers.klarna.result.KlarnaResponse

/**
 * All calls run through the base class; the private property is a second reference to the same
 * provider.
 */
class KlarnaPaymentServiceManager(
    private val klarnaProvider: KlarnaProvider
) : PaymentServiceManager<KlarnaConfig, KlarnaRequest, KlarnaResponse, PaymentError>(
    klarnaProvider
)
