/*
 * Declares a suspending contract that turns a payment-method update into the CheckoutBody used for
 * billing changes.
 */
package com.valvirex.velmedex.domain.home.buy.checkout

import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutBody
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutPaymentMethodUpdate

interface BillingBodyProvider {
    suspend fun getBillingBody(checkoutPaymentMethodUpdate: CheckoutPaymentMethodUpdate): CheckoutBody
}
