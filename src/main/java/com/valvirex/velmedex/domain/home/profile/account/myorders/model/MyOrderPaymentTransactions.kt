/*
 * Transaction record where only mode is required, and modeType defaults to null so callers may
 * omit it.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class MyOrderPaymentTransactions(
    val mode: String,
    val cardBrand: String?,
    val cardType : String ?,
    val lastFour : String ?,
    val billingAddress : MyOrderAddress?,
    val modeType: String? = null
)
