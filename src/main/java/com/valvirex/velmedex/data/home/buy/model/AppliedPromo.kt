/*
 * Records an applied promo's id and code, plus an isAssociate boolean.
 */
package com.valvirex.velmedex.data.home.buy.model

data class AppliedPromo(
    val id: String,
    val code: String,
    val isAssociate: Boolean
)
