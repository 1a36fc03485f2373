/*
 * Immutable value of an integer amount, a product name and a brand.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class PurchaseHistoryProduct(
    val amount: Int,
    val name: String,
    val brand: String
)
