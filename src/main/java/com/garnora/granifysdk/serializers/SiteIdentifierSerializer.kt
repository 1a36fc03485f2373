/*
 * Encodes a SiteIdentifier as a bare string primitive and rebuilds it from one, so the wrapper
 * never appears as a nested structure in the encoded output.
 */
package com.garnora.granifysdk.serializers

import com.garnora.granifysdk.models.SiteIdentifier
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SiteIdentifierSerializer : KSerializer<SiteIdentifier> {
    /**
     * The STRING kind tells formats to expect a primitive value, not an object.
     */
    override val descriptor = PrimitiveSerialDescriptor("SiteIdentifier", PrimitiveKind.STRING)
    /**
     * The decoded string is passed to SiteIdentifier unchanged.
     */
    override fun deserialize(decoder: Decoder) = SiteIdentifier(decoder.decodeString())
    override fun serialize(encoder: Encoder, value: SiteIdentifier) = encoder.encodeString(value.identifier)
}
