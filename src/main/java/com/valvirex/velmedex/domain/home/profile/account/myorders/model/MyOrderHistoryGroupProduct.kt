/*
 * Immutable value holding a quantity, a brand and an optional image URL.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class MyOrderHistoryGroupProduct(
    val quantity: Int,
    val brand: String,
    val imageUrl: String?
)
