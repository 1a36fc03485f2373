/*
 * Immutable record of one cash offer: integer amount, brand code, cash type.
 */
package com.valvirex.velmedex.domain.home.browse.shop.model.responses.personalization

data class CashOffer(
    val amount: Int,
    val brandCode: String,
    val cashType: String
)
