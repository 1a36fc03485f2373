/*
 * Models the fulfillment groups of a placed order as a sealed interface, so a when over it can
 * cover all four variants exhaustively. Every variant shares a type string, an item count and a
 * product list, then adds its own destination data: a shipping address, or pickup and store info.
 * Only Backorder narrows its products to the backorder product subtype, and the other three use
 * the standard one.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.model

sealed interface PlaceOrderFulfillmentDetailsResponse {
    /**
     * Held as a plain string, and nothing here checks it against the variant class.
     */
    val fulfillmentType: String
    /**
     * Stored as given, not computed from the products list.
     */
    val totalItems: Int
    val products: List<PlaceOrderProductListResponse>

    data class Shipping(
        override val fulfillmentType: String,
        override val totalItems: Int,
        override val products: List<PlaceOrderProductListResponse.StandardPlaceOrderProductListResponse>,
        val deliveryDate: String,
        val accessPointName: String?,
        val shippingAddress: PlaceOrderAddressResponse,
    ) : PlaceOrderFulfillmentDetailsResponse

    data class Dralatix(
        override val fulfillmentType: String,
        override val totalItems: Int,
        override val products: List<PlaceOrderProductListResponse.StandardPlaceOrderProductListResponse>,
        val pickUpInfo: PlaceOrderPickupInfoResponse,
        val storeInfo: PlaceOrderStoreInfoResponse
    ) : PlaceOrderFulfillmentDetailsResponse

    data class Backorder(
        override val fulfillmentType: String,
        override val totalItems: Int,
        override val products: List<PlaceOrderProductListResponse.BackorderPlaceOrderProductListResponse>,
        val accessPointName: String?,
        val shippingAddress: PlaceOrderAddressResponse,
    ) : PlaceOrderFulfillmentDetailsResponse

    data class DropShip(
        override val fulfillmentType: String,
        override val totalItems: Int,
        override val products: List<PlaceOrderProductListResponse.StandardPlaceOrderProductListResponse>,
        val deliveryDate: String,
        val vendorName: String,
        val shippingAddress: PlaceOrderAddressResponse
    ) : PlaceOrderFulfillmentDetailsResponse
}
