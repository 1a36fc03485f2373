/*
 * A kotlinx serializer for Double that rounds only when writing. serialize rounds half up to one
 * decimal through RoundingHelper, and deserialize returns the number exactly as it was read.
 */
package com.garnora.granifysdk.serializers

import com.garnora.granifysdk.util.RoundingHelper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DoubleToOneDecimalSerializer : KSerializer<Double> {
    /**
     * Written as a bare number rounded to one decimal place, for example 12.345 as 12.3.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DoubleToOneDecimal", PrimitiveKind.DOUBLE)

    /**
     * Reading keeps every decimal, so 12.36 stays 12.36.
     */
    override fun deserialize(decoder: Decoder): Double = decoder.decodeDouble()

    override fun serialize(encoder: Encoder, value: Double) {
        // NaN and infinities pass through unrounded, because RoundingHelper returns them as they
        // are.
        encoder.encodeDouble(RoundingHelper.roundToOneDecimal(value))
    }
}
