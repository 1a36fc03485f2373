/*
 * Klarna launch input: the client token, the return URL and optional merchant data, which defaults
 * to null.
 */
package com.valvirex.payment.vendors.providers.klarna.request

import com.valvirex.payment.vendors.core.request.PaymentRequest

data class KlarnaRequest(
    val clientToken: String,
    val returnURL: String,
    val extraMerchantData: String? = null
): PaymentRequest
