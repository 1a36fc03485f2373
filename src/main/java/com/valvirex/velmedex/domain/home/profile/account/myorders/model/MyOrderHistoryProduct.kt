/*
 * Immutable value pairing an integer amount with a product name and brand.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class MyOrderHistoryProduct(
    val amount : Int,
    val name : String,
    val brand : String
)
