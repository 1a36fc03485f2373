/*
 * Maps product sku to item info, serialized by CartItemInfoSerializer. When products share a sku,
 * the secondary constructor keeps only the last one.
 */
package com.garnora.granifysdk.models

import com.garnora.granifysdk.serializers.CartItemInfoSerializer
import kotlinx.serialization.Serializable

@Serializable(with = CartItemInfoSerializer::class)
data class CartItemInfo(
  var items: Map<String, CartItemInfoProduct> = mapOf()
) {
  constructor(products: Collection<Product>) : this() {
    this.items = products.associateBy(
      {it.sku},
      {CartItemInfoProduct(it)}
    )
  }
}
