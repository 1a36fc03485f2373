/*
 * Declares how an order summary data subtype becomes a single confirmation screen item.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections

import com.valvirex.velmedex.domain.home.buy.checkout.review.OrderSummaryData
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem

/**
 * This interface defines a contract for the UI layer to have access to all the "header data" of
 * the order confirmation screen and transform it in stuff the UI can actually use
 * */
interface OrderSummarySection<T : OrderSummaryData> {
    /**
     * Produces exactly one item for the whole summary, typed by the bound data subtype.
     */
    fun mapOrderSummarySection(input: T): NewOrderConfirmationItem
}
