/*
 * Holds one status group of an order: status text, shipment method, optional pickup and tracking
 * fields, and products.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class PurchaseHistoryGroup(
    val status: String,
    val statusDescription: String,
    val pickupStoreName: String?,
    val shipmentMethod: String,
    val trackingNumber: String?,
    val trackingUrl: String?,
    val carrier: String?,
    val products: List<PurchaseHistoryGroupProduct>
)
