/*
 * Serializes ULong as an inline value over a Long. A value is written as its signed Long bit
 * pattern and read back with toULong, so every ULong round-trips exactly.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Internal serializer for the [ULong] type.
 */
internal object ULongSerializer : KSerializer<ULong> {

    /**
     * The descriptor is named kotlin.ULong and carries Long's serializer as its inline element.
     */
    override val descriptor: SerialDescriptor =
        InlineDescriptor("kotlin.ULong", Long.serializer())

    fun readLong(decoder: Decoder): ULong {
        return decoder.decodeInline(descriptor).decodeLong().toULong()
    }

    fun writeLong(encoder: Encoder, value: ULong) {
        // toLong keeps the bits unchanged, so ULong.MAX_VALUE is written as -1 and -1 decodes back
        // to ULong.MAX_VALUE.
        encoder.encodeInline(descriptor).encodeLong(value.toLong())
    }

    override fun serialize(encoder: Encoder, value: ULong) = writeLong(encoder, value)

    override fun deserialize(decoder: Decoder) = readLong(decoder)
}
