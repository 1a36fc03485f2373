/*
 * Contract for building the accelerated checkout review's order-summary item from a Checkout;
 * BaseCheckoutOrderSummaryUiMapper implements it.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.reviewstrategy

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem

interface CheckoutOrderSummaryUiMapperStrategy  {

    fun getOrderSummarySection(checkout: Checkout): MelteNexItem
}
