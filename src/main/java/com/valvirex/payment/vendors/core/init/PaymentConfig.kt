package com.valvirex.payment.vendors.core.init

/** Core interface for all Payment-specific configurations. */
interface PaymentConfig
