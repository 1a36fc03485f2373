/*
 * Maps each EventTypes constant to and from its description string. serialize writes
 * value.description, and deserialize scans all constants for the one whose description equals the
 * decoded string.
 */
package com.garnora.granifysdk.serializers

import com.garnora.granifysdk.requests.matching.events.EventTypes
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object EventTypesSerializer : KSerializer<EventTypes> {
    /**
     * An event type travels as its camelCase description, for example "trackCartStart".
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EventTypes", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): EventTypes {
        val description = decoder.decodeString()
        // first throws NoSuchElementException when nothing matches, so an unknown string fails the
        // decode; if two descriptions were equal, the earlier constant would win.
        return EventTypes.values().first { it.description == description }
    }

    override fun serialize(encoder: Encoder, value: EventTypes) {
        encoder.encodeString(value.description)
    }
}
