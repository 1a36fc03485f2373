/*
 * Declares one generic entry point that turns an order confirmation data subtype into the ordered
 * list of UI items the confirmation screen renders.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper

import com.valvirex.velmedex.domain.home.buy.checkout.review.OrderConfirmationData
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem

/**
 * This interface defines a contract for mapping different `OrderConfirmationData` types into a list of
 * `NewOrderConfirmationItem` elements that are utilized by the UI layer.
 *
 * The generic type `T` represents a specific sub-type of `OrderConfirmationData`, allowing different
 * implementations of this interface to support custom mapping logic based on the specific data type.
 *
 * Implementers of this interface should provide their own logic to transform the input data into
 * a list of UI components required to display the order confirmation.
 * */
fun interface OrderConfirmationUiMapper<T : OrderConfirmationData> {
    /**
     * Builds the full item list from one input in a single call; the type bound ties each
     * implementation to its own data subtype.
     */
    fun toOrderConfirmationItemList(input: T): List<NewOrderConfirmationItem>
}
