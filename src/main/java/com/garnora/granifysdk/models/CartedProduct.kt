/*
 * Pairs a Product with a quantity and an add-to-cart count, both mutable; CartedProductSerializer
 * defines serialization.
 */
package com.garnora.granifysdk.models

import com.garnora.granifysdk.serializers.CartedProductSerializer
import kotlinx.serialization.Serializable

@Serializable(with = CartedProductSerializer::class)
public data class CartedProduct(
    public val product: Product,
    public var quantity: Int,
    public var addToCartCount: Int
)
