/*
 * An encode-only serializer for WishListItem. serialize copies the fields into a private surrogate
 * class and writes it with the surrogate's generated serializer, so the surrogate's field names
 * and its price and date serializers set the wire shape.
 */
package com.garnora.granifysdk.serializers

import com.garnora.granifysdk.models.Price
import com.garnora.granifysdk.models.WishListItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import java.util.Date

internal object WishListItemSerializer : SerializerOnly<WishListItem> {
    /**
     * The descriptor comes from the same surrogate that serialize writes, so the two describe one
     * shape.
     */
    override val descriptor: SerialDescriptor = WishListItemSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: WishListItem) {
        // Every field is copied unchanged except image, which becomes its string form, with null
        // staying null.
        val surrogateValue = WishListItemSurrogate(
            productId = value.productId,
            inStock = value.inStock,
            sku = value.sku,
            price = value.price,
            regularPrice = value.regularPrice,
            title = value.title,
            image = value.image?.toString(),
            dateAdded = value.dateAdded,
            priceWhenAdded = value.priceWhenAdded
        )

        // Writing through the generated serializer applies the SerialName and custom-serializer
        // annotations of each field.
        encoder.encodeSerializableValue(WishListItemSurrogate.serializer(), surrogateValue)
    }

    /**
     * Wire field names in the style of the cart's items; null fields are left out.
     */
    @Serializable
    private data class WishListItemSurrogate(
        @SerialName("product_id")
        val productId: String,
        @SerialName("in_stock")
        val inStock: Boolean,
        val sku: String? = null,
        @Serializable(with = PriceSerializer::class)
        val price: Price? = null,
        @Serializable(with = PriceSerializer::class)
        @SerialName("regular_price")
        val regularPrice: Price? = null,
        val title: String? = null,
        val image: String? = null,
        @Serializable(with = DateSerializer::class)
        @SerialName("date_added")
        val dateAdded: Date? = null,
        @Serializable(with = PriceSerializer::class)
        @SerialName("price_when_added")
        val priceWhenAdded: Price? = null,
    )
}
