package com.garnora.granifysdk.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder

/**
 * `KSerializer` interface that throws on deserialize call
 */
internal interface SerializerOnly<T>: KSerializer<T> {
    /**
     * These serializers encode only; any attempt to decode throws.
     */
    override fun deserialize(decoder: Decoder): T = throw DeserializationUnsupportedException()
}
