/*
 * Declares a suspending builder of the CheckoutBody for a gift message.
 */
package com.valvirex.velmedex.domain.home.buy.checkout

import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutBody

interface GiftMessageBodyProvider {
    suspend fun getMessageBody(message: String): CheckoutBody
}
