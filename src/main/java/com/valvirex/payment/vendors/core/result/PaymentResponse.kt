package com.valvirex.payment.vendors.core.result

/** Core interface for all Payment-specific response configurations. */
interface PaymentResponse
