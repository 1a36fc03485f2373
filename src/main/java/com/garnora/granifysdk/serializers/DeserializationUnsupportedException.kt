package com.garnora.granifysdk.serializers

import kotlinx.serialization.SerializationException

/**
 * Thrown by the serializers that only encode.
 */
internal class DeserializationUnsupportedException : SerializationException("Deserialization is not supported")
