/*
 * Immutable set of integer point values, where balance is nullable and defaults to null when a
 * caller omits it.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class Points(
    val potential: Int,
    val amount: Int,
    val points: Int,
    val balance: Int? = null
)
