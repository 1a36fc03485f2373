/*
 * Passes cart items straight to EstShipDateFormatter and returns its results, giving the earliest
 * estimated ship date both as a message and as a value, with no logic of its own.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper

import com.valvirex.velmedex.domain.home.buy.cart.mapper.EstShipDateFormatter
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem

class EstShipDateMapper(
    private val estShipDateFormatter: EstShipDateFormatter,
) {

    fun getEarliestShipDateMessage(cartItems: List<CartItem>) = estShipDateFormatter.getEarliestEstShipDateMessage(
        cartItems
    )

    fun getEarliestShipDate(cartItems: List<CartItem>) = estShipDateFormatter.getEarliestEstShipDate(
        cartItems
    )
}
