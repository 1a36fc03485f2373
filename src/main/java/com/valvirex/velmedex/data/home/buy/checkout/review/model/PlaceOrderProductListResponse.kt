/*
 * Describes each product line of a placed order as a sealed type with two cases: a standard item,
 * and a backorder item that also carries a ship-by date string. Both cases share the same style,
 * SKU, quantity, image, brand and optional metadata fields, so callers can read those without
 * checking which case they hold.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.model

import com.valvirex.velmedex.data.home.buy.model.ProductMetadataResponse

sealed interface PlaceOrderProductListResponse {
    val productStyleId: String
    val productSkuId: String
    val orderedQty: Int
    /**
     * Each key maps to a list of images, and LinkedHashMap keeps the keys in insertion order.
     */
    val imageResources: LinkedHashMap<String, ArrayList<PlaceOrderImageResponse>>
    val brand: PlaceOrderBrandResponse
    val metadata: ProductMetadataResponse?

    data class StandardPlaceOrderProductListResponse(
        override val productStyleId: String,
        override val productSkuId: String,
        override val orderedQty: Int,
        override val imageResources: LinkedHashMap<String, ArrayList<PlaceOrderImageResponse>>,
        override val brand: PlaceOrderBrandResponse,
        override val metadata: ProductMetadataResponse?,
    ) : PlaceOrderProductListResponse

    data class BackorderPlaceOrderProductListResponse(
        override val productStyleId: String,
        override val productSkuId: String,
        override val orderedQty: Int,
        override val imageResources: LinkedHashMap<String, ArrayList<PlaceOrderImageResponse>>,
        override val brand: PlaceOrderBrandResponse,
        override val metadata: ProductMetadataResponse?,
        val shipByDate: String,
    ) : PlaceOrderProductListResponse
}
