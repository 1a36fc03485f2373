/*
 * Holds one status group of an order: status text and description, shipment method, optional
 * pickup store name and tracking data, and its products.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class MyOrderHistoryGroup(
    val status: String,
    val statusDescription: String,
    val pickupStoreName: String?,
    val shipmentMethod: String,
    val trackingNumber: String?,
    val trackingUrl: String?,
    val carrier: String?,
    val products: List<MyOrderHistoryGroupProduct>
)
