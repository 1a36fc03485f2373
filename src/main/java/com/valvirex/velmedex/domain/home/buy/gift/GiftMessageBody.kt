/*
 * Carries the gift message text as a body for checkout requests.
 */
package com.valvirex.velmedex.domain.home.buy.gift

import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutBody
import com.google.errorprone.annotations.Keep

@Keep
data class GiftMessageBody(
    val messageText: String
) : CheckoutBody
