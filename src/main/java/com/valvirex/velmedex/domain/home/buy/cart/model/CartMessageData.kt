/*
 * Pairs a cart message text with a type string in one immutable value.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class CartMessageData(
    val type: String,
    val message: String
)
