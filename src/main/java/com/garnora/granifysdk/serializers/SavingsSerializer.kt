/*
 * Writes a Savings value as a plain number: its amount goes through
 * RoundingHelper.roundToTwoDecimal and is encoded as a double, as PriceSerializer does for Price,
 * and decoding throws through SerializerOnly.
 */
package com.garnora.granifysdk.serializers

import com.garnora.granifysdk.models.Savings
import com.garnora.granifysdk.util.RoundingHelper
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

internal object SavingsSerializer : SerializerOnly<Savings> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Savings", PrimitiveKind.DOUBLE)

    override fun serialize(encoder: Encoder, value: Savings) {
        encoder.encodeDouble(RoundingHelper.roundToTwoDecimal(value.amount))
    }
}
