/*
 * Declares a suspending contract that builds the CheckoutBody for a gift card update operation.
 */
package com.valvirex.velmedex.domain.home.buy.checkout

import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutBody
import com.valvirex.velmedex.domain.home.buy.checkout.model.GiftCardUpdateOperation

interface GiftCardBodyProvider {
    suspend fun getGiftCardBody(giftCardUpdateOperation: GiftCardUpdateOperation): CheckoutBody
}
