/*
 * Copies a CartedProduct and its nested product into one private surrogate record, then lets the
 * surrogate's generated serializer write it. JSON field names and price formats therefore come
 * from the annotations on the surrogate, not from the model. The descriptor comes from that same
 * surrogate, so it matches the shape that is written.
 */
package com.garnora.granifysdk.serializers

import com.garnora.granifysdk.models.CartedProduct
import com.garnora.granifysdk.models.Price
import com.garnora.granifysdk.models.Savings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

internal object CartedProductSerializer : SerializerOnly<CartedProduct> {
    override val descriptor: SerialDescriptor = CartedProductSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: CartedProduct) {
        val product = value.product
        // Both identifier and sku take product.sku, so id always equals sku. Savings is regular
        // price minus price, e.g. 25 and 20 give 5. There is no clamping, so it goes negative when
        // price exceeds the regular price.
        val surrogateValue = CartedProductSurrogate(
            identifier = product.sku,
            sku = product.sku,
            productId = product.productId,
            price = product.price,
            regularPrice = product.regularPrice,
            savings = Savings(product.regularPrice.amount - product.price.amount),
            title = product.title,
            image = product.image?.toString(),
            quantity = value.quantity,
            addToCartCount = value.addToCartCount,
            childSiteId = product.childSiteOwnerId?.identifier
        )

        encoder.encodeSerializableValue(CartedProductSurrogate.serializer(), surrogateValue)
    }

    /**
     * image and csid default to null. Under the Json default of not encoding default values, they
     * are left out when null.
     */
    @Serializable
    private data class CartedProductSurrogate(
        @SerialName("id")
        val identifier: String,
        val sku: String,
        @SerialName("product_id")
        val productId: String,
        @Serializable(with = PriceSerializer::class)
        val price: Price,
        @Serializable(with = PriceSerializer::class)
        @SerialName("regular_price")
        val regularPrice: Price,
        @Serializable(with = SavingsSerializer::class)
        val savings: Savings,
        val title: String,
        val image: String? = null,
        val quantity: Int,
        @SerialName("add_to_cart_count")
        val addToCartCount: Int,
        @SerialName("csid")
        val childSiteId: String? = null,
    )
}
