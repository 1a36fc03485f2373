/*
 * Holds one order adjustment: a non-null amount and code, with optional type and description.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class MyOrderAdjustment(
        val type: String?,
        val amount: Double,
        val code: String,
        val description: String?
)
