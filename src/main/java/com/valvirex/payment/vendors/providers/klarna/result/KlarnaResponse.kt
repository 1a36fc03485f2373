/*
 * Wraps a Klarna authorization token as a payment response.
 */
package com.valvirex.payment.vendors.providers.klarna.result

import com.valvirex.payment.vendors.core.result.PaymentResponse

data class KlarnaResponse(
    val authorizationToken: String
) : PaymentResponse
