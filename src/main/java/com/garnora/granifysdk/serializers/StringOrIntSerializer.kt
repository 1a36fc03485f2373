/*
 * Encodes a StringOrInt as a bare JSON string or number. The inner serializer first writes the
 * value as a surrogate object with a nullable "string" or "int" field. transformSerialize then
 * replaces that object with whichever field it finds.
 */
package com.garnora.granifysdk.serializers

import com.garnora.granifysdk.models.StringOrInt
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer

object StringOrIntSerializer : JsonTransformingSerializer<StringOrInt>(StringOrIntSurrogateSerializer()) {
    // Unwraps the surrogate object to its single "string" or "int" value.
    override fun transformSerialize(element: JsonElement): JsonElement {
        require(element is JsonObject) { "Element must be a JSON object." }

        // Example: StringWrapper("7") is written as {"string":"7"} and becomes "7", while
        // IntWrapper(7) is written as {"int":7} and becomes 7.
        return element["string"] ?: element["int"] ?: throw IllegalArgumentException("Object must contain a 'string' or 'int' key.")
    }

    class StringOrIntSurrogateSerializer : SerializerOnly<StringOrInt> {
        /**
         * Reusing the surrogate's descriptor keeps the declared structure in line with what
         * serialize writes.
         */
        override val descriptor = StringOrIntSurrogate.serializer().descriptor
        override fun serialize(encoder: Encoder, value: StringOrInt) {
            // The when has no else branch, so it covers both wrappers, and each value yields a
            // surrogate with exactly one field set.
            val surrogate = when (value) {
                is StringOrInt.StringWrapper -> StringOrIntSurrogate(string = value.string)
                is StringOrInt.IntWrapper -> StringOrIntSurrogate(int = value.int)
            }
            return encoder.encodeSerializableValue(StringOrIntSurrogate.serializer(), surrogate)
        }

        @Serializable
        data class StringOrIntSurrogate(val string: String? = null, val int: Int? = null)
    }
}
