/*
 * Holds a shopping bag's id, item total amount and item count, all as nullable strings.
 */
package com.valvirex.velmedex.domain.home.browse.shop.model.responses.personalization

data class ShoppingBag(
    val shoppingBagId: String?,
    val totalItemAmount: String?,
    val totalItemCount: String?
)
