/*
 * Holds one cart line for serialization; productId, regularPrice and childSiteId go out as
 * product_id, regular_price and csid, and the other fields keep their own names.
 */
package com.garnora.granifysdk.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LineItem {
    @SerialName("product_id")
    val productId: String
    @SerialName("regular_price")
    val regularPrice: Double
    @SerialName("title")
    val title: String
    val sku: String
    val quantity: Int
    val price: Double
    /**
     * This is the only mutable field: it is nullable, so it can be changed after construction.
     */
    @SerialName("csid")
    var childSiteId: String? = null

    constructor(sku: String, productId: String, quantity: Int, price: Double, regularPrice: Double, title: String, childSiteId: String?) {
        this.sku = sku
        this.productId = productId
        this.quantity = quantity
        this.price = price
        this.regularPrice = regularPrice
        this.title = title
        this.childSiteId = childSiteId
    }
}
