/*
 * Serializes a cart item's product by copying it into a flat surrogate record and encoding that
 * record with the surrogate's generated serializer, so the output field names come from the
 * surrogate's @SerialName annotations. The outer object hands an instance of the nested surrogate
 * serializer to CustomPropertyFlatteningSerializer. Nested optional parts such as stock and
 * reviews are read with safe calls, so a missing part encodes as null instead of failing.
 */
package com.garnora.granifysdk.serializers

import com.garnora.granifysdk.models.CartItemInfoProduct
import com.garnora.granifysdk.models.Price
import com.garnora.granifysdk.models.Savings
import com.garnora.granifysdk.models.StringOrInt
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

/**
 * A single shared serializer instance, built once around one surrogate serializer.
 */
object CartItemInfoProductSerializer : CustomPropertyFlatteningSerializer<CartItemInfoProduct>(
    CartItemInfoProductSerializer.CartItemInfoProductSurrogateSerializer()
) {
    class CartItemInfoProductSurrogateSerializer :
        SerializerOnly<CartItemInfoProduct> {
        /**
         * The descriptor is taken from the surrogate, so the reported fields match the fields that
         * serialize actually writes.
         */
        override val descriptor: SerialDescriptor =
            CartItemInfoProductSurrogate.serializer().descriptor

        /**
         * Savings is regular price minus current price, with no clamping: a regular price of 20.0
         * and a price of 15.0 give 5.0, while a price above the regular price gives a negative
         * value. A null image stays null, and any other image is written as its string form.
         */
        override fun serialize(encoder: Encoder, value: CartItemInfoProduct) {
            // Encoding through the surrogate's serializer applies the Price, Savings and
            // StringOrInt serializers named on its fields.
            encoder.encodeSerializableValue(
                CartItemInfoProductSurrogate.serializer(),
                CartItemInfoProductSurrogate(
                    sku = value.product.sku,
                    productId = value.product.productId,
                    title = value.product.title,
                    price = value.product.price,
                    regularPrice = value.product.regularPrice,
                    image = value.product.image?.toString(),
                    savings = Savings(value.product.regularPrice.amount - value.product.price.amount),
                    inStock = value.product.stock?.count,
                    ratings = value.product.reviews?.rating,
                    reviewCount = value.product.reviews?.reviewCount,
                    category = value.product.category,
                    subCategory = value.product.subCategory,
                    color = value.product.color,
                    size = value.product.size,
                    customProperties = value.product.customProperties
                )
            )
        }

        // Flat wire form of a cart item's product; savings is derived from the two prices.
        @Serializable
        @SerialName("CartItemInfoProduct")
        private data class CartItemInfoProductSurrogate(
            val sku: String,
            @SerialName("product_id")
            val productId: String,
            val title: String,
            @Serializable(PriceSerializer::class)
            val price: Price,
            @SerialName("regular_price")
            @Serializable(PriceSerializer::class)
            val regularPrice: Price,
            val image: String? = null,
            @Serializable(SavingsSerializer::class)
            val savings: Savings,
            @SerialName("in_stock")
            val inStock: Int? = null,
            val ratings: Double? = null,
            @SerialName("number_of_reviews")
            val reviewCount: UInt? = null,
            val category: String? = null,
            @SerialName("sub_category")
            val subCategory: String? = null,
            val color: String? = null,
            val size: String? = null,
            val customProperties: Map<String, @Serializable(StringOrIntSerializer::class) StringOrInt>
        )
    }
}
