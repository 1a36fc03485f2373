/*
 * Describes one shipment: its shipped order lines, date, tracking number, service and optional
 * tracking link.
 */
package com.valvirex.velmedex.data.home.profile.account.myorders.model

data class OrderTrackingDetailsResponse(
    val shippedItems: List<MyOrderDetailItemResponse>?,
    val shippedDate: String,
    val trackingNumber: String,
    val trackingUrl: String?,
    val service: String
)
