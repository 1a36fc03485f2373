/*
 * Card details in which type and last four are required and every other field may be null.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class MyOrderPaymentObject(
    val cardType: String,
    val lastFour: String,
    val billingAddress : MyOrderAddress ?,
    val cardBrand: String?,
    val expiration: String?,
    val validatedCvv: Boolean?
)
