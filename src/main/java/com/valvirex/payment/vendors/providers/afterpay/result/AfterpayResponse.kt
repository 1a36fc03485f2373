/*
 * Afterpay payment response holding an optional token, which is null when absent.
 */
package com.valvirex.payment.vendors.providers.afterpay.result

import com.valvirex.payment.vendors.core.result.PaymentResponse

data class AfterpayResponse(val afterpayToken: String?): PaymentResponse
