/*
 * Holds one purchase-history image's URL, optional corner radius and quantity.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.model

data class PurchaseHistoryItemImage(
    val url: String,
    val cornerRadius: Int? = null,
    val quantity: Int
)
