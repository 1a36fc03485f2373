/*
 * One tracking entry: shipped date, number and service are required, while the items and URL may
 * be null.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class OrderTrackingDetails(
    val shippedItems: List<MyOrderDetailItem> ?,
    val shippedDate: String,
    val trackingNumber: String,
    val trackingUrl: String ?,
    val service : String
)
