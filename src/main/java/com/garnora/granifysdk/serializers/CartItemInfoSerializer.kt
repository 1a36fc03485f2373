/*
 * Encodes a CartItemInfo as just its items map of String keys to CartItemInfoProduct values, so
 * the output has no wrapper object around the map.
 */
package com.garnora.granifysdk.serializers

import com.garnora.granifysdk.models.CartItemInfo
import com.garnora.granifysdk.models.CartItemInfoProduct
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Encoder

internal class CartItemInfoSerializer : SerializerOnly<CartItemInfo> {
    private val delegateSerializer: KSerializer<Map<String, CartItemInfoProduct>> =
        MapSerializer(String.serializer(), CartItemInfoProduct.serializer())
    /**
     * The descriptor keeps the name CartItemInfo but wraps the map's own descriptor, so it matches
     * what serialize writes.
     */
    override val descriptor: DelegateSerialDescriptor = DelegateSerialDescriptor("CartItemInfo", delegateSerializer.descriptor)

    override fun serialize(encoder: Encoder, value: CartItemInfo) {
        encoder.encodeSerializableValue(delegateSerializer, value.items)
    }
}
