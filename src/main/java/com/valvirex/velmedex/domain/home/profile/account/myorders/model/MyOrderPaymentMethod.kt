/*
 * Payment method record with an optional id, a type string and a required payment object.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class MyOrderPaymentMethod(
    val id: String?,
    val type: String,
    val paymentObject : MyOrderPaymentObject
)
