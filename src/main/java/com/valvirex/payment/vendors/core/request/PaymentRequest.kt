package com.valvirex.payment.vendors.core.request

/** Core interface for all Payment-specific request configurations. */
interface PaymentRequest
