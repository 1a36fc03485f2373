/*
 * Groups shipped items under one tracking number, with service, date and link kept as strings.
 */
package com.valvirex.velmedex.data.home.profile.account.myorders.model

data class Tracking(
    val service: String,
    val shippedDate: String,
    val shippedItems: List<ShippedItem>,
    val trackingNumber: String,
    val trackingUrl: String,
)
