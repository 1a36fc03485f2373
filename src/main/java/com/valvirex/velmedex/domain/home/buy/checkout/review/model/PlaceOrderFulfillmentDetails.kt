/*
 * Models an order's fulfillment groups for review as a sealed set of four variants, so an
 * exhaustive when over them needs no else branch. Every variant shares a type string, item count
 * and product list, and Dralatix carries pickup and store details instead of a shipping address.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.review.model

sealed interface PlaceOrderFulfillmentDetails {
    val fulfillmentType: String
    val totalItems: Int
    val productList: List<PlaceOrderProductList>

    data class Dralatix(
        override val fulfillmentType: String,
        override val totalItems: Int,
        override val productList: List<PlaceOrderProductList.StandardPlaceOrderProductList>,
        val pickUpInfo: PlaceOrderPickupInfo,
        val storeInfo: PlaceOrderStoreInfo
    ) : PlaceOrderFulfillmentDetails

    /**
     * accessPointName may be null here, as it may in Backorder.
     */
    data class Shipping(
        override val fulfillmentType: String,
        override val totalItems: Int,
        override val productList: List<PlaceOrderProductList.StandardPlaceOrderProductList>,
        val deliveryDate: String,
        val accessPointName: String?,
        val shippingAddress: PlaceOrderAddress
    ) : PlaceOrderFulfillmentDetails

    data class Dropship(
        override val fulfillmentType: String,
        override val totalItems: Int,
        override val productList: List<PlaceOrderProductList.StandardPlaceOrderProductList>,
        val deliveryDate: String,
        val vendorName: String,
        val shippingAddress: PlaceOrderAddress
    ) : PlaceOrderFulfillmentDetails

    /**
     * Unlike the other variants, the product list holds backorder entries and there is no delivery
     * date.
     */
    data class Backorder(
        override val fulfillmentType: String,
        override val totalItems: Int,
        override val productList: List<PlaceOrderProductList.BackorderPlaceOrderProductList>,
        val accessPointName: String?,
        val shippingAddress: PlaceOrderAddress
    ) : PlaceOrderFulfillmentDetails
}
