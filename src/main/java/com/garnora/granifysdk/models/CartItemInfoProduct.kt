/*
 * Holds one Product; CartItemInfoProductSerializer, not generated code, defines how it is
 * serialized.
 */
package com.garnora.granifysdk.models

import com.garnora.granifysdk.serializers.CartItemInfoProductSerializer
import kotlinx.serialization.Serializable

@Serializable(with = CartItemInfoProductSerializer::class)
public data class CartItemInfoProduct(public val product: Product)
