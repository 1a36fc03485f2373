/*
 * Payment request for the Afterpay provider that carries a single URL token.
 */
package com.valvirex.payment.vendors.providers.afterpay.request

import com.valvirex.payment.vendors.core.request.PaymentRequest

class AfterpayRequest(val urlToken: String) : PaymentRequest
