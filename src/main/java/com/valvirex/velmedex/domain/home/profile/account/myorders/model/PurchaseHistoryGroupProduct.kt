/*
 * Immutable value of a quantity, a brand and an image URL that may be null.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class PurchaseHistoryGroupProduct(
    val quantity: Int,
    val brand: String,
    val imageUrl: String?
)
