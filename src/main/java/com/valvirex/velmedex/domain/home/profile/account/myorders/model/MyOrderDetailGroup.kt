/*
 * Pairs one status, its description and a shipment method with a list of products; the pickup
 * store name and all tracking fields may be null.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class MyOrderDetailGroup(
        val status: String,
        val statusDescription: String,
        val pickupStoreName: String?,
        val shipmentMethod: String,
        val trackingNumber: String?,
        val trackingUrl: String?,
        val carrier: String?,
        val products: List<MyOrderDetailGroupedStatusProduct>
)
