package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model

/**
 * Tracking of one shipped group on the order details screen; trackingService is the formatted
 * carrier text, and trackingUrl may be null.
 */
data class MyOrderDetailsTrackingInfo(
    val trackingService: String,
    val trackingNumber: String,
    val trackingUrl: String?
)
