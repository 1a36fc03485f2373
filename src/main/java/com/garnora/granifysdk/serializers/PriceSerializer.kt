/*
 * Writes a Price as a bare JSON number: its amount is rounded by RoundingHelper.roundToTwoDecimal
 * and encoded as a double, with no wrapping object, while decoding throws through SerializerOnly.
 */
package com.garnora.granifysdk.serializers

import com.garnora.granifysdk.models.Price
import com.garnora.granifysdk.util.RoundingHelper
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

internal object PriceSerializer : SerializerOnly<Price> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Price", PrimitiveKind.DOUBLE)

    override fun serialize(encoder: Encoder, value: Price) {
        encoder.encodeDouble(RoundingHelper.roundToTwoDecimal(value.amount))
    }
}
