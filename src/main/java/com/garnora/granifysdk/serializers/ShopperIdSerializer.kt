/*
 * Writes a ShopperId as its bare shopperId string, or as JSON null when that string is null;
 * decoding throws through SerializerOnly.
 */
package com.garnora.granifysdk.serializers

import com.garnora.granifysdk.models.ShopperId
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

internal object ShopperIdSerializer : SerializerOnly<ShopperId> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ShopperId", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ShopperId) {
        if (value.shopperId != null) {
            encoder.encodeString(value.shopperId)
        } else {
            // A null shopperId yields a JSON null rather than an omitted key or an empty string.
            encoder.encodeNull()
        }
    }
}
