/*
 * Order id and status, with a tracking list that may be null.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class MyOrderTracking(
    val orderId: String,
    val status: String,
    val tracking : List<OrderTrackingDetails> ?,
)
