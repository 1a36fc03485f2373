/*
 * Pairs an order's status text with its optional list of shipments.
 */
package com.valvirex.velmedex.data.home.profile.account.myorders.model

data class MyOrderTrackingResponse(
    val status: String,
    val tracking: List<OrderTrackingDetailsResponse>?
)
