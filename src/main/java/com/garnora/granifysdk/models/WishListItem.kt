/*
 * Describes one wish-list entry, serialized by a custom serializer, built either field by field or
 * from a Product that must carry stock data.
 */
package com.garnora.granifysdk.models

import com.garnora.granifysdk.serializers.WishListItemSerializer
import kotlinx.serialization.Serializable
import java.net.URL
import java.util.Date

@Serializable(with = WishListItemSerializer::class)
data class WishListItem(
    val productId: String,
    val inStock: Boolean,
    val sku: String? = null,
    val price: Price? = null,
    val regularPrice: Price? = null,
    val title: String? = null,
    val image: URL? = null,
    val dateAdded: Date? = null,
    val priceWhenAdded: Price? = null
) {
    /**
     * Copies product fields and derives inStock from its stock; requireNotNull throws
     * IllegalArgumentException before the body runs if stock is null, and JvmOverloads gives Java
     * callers versions without the two optional arguments.
     */
    @JvmOverloads
    @Throws(IllegalArgumentException::class)
    constructor(product: Product, dateAdded: Date? = null, priceWhenAdded: Price? = null): this(
        product.productId,
        requireNotNull(product.stock) { "Stock for product=$product is null" }.inStock(),
        product.sku,
        product.price,
        product.regularPrice,
        product.title,
        product.image,
        dateAdded,
        priceWhenAdded
    ) {
        validateInStock(product)
    }

    private fun validateInStock(product: Product) {
        require(product.stock != null) { "Stock for product=$product is null" }
    }
}
