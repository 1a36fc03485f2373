/*
 * Immutable record of one flag's type, name, code and message, all non-null.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

data class AdjustmentFlag (val type: String,
                           val name: String,
                           val code: String,
                           val message: String)
