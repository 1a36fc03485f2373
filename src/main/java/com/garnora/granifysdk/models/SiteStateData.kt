/*
 * Holds cart and product state, serialized by a custom serializer; the constructor's product
 * exists only to seed currentProduct.
 */
package com.garnora.granifysdk.models

import com.garnora.granifysdk.serializers.SiteStateDataSerializer
import kotlinx.serialization.Serializable

@Serializable(with = SiteStateDataSerializer::class)
data class SiteStateData(
    var cartItemInfo: CartItemInfo? = null,
    private val product: Product? = null
) {
    var restrictionState: Boolean? = null
    /**
     * Built once at construction, even when product is null.
     */
    var currentProduct: CurrentProduct? = CurrentProduct(product)
}
