/*
 * Stores a LayoutNode as one JSON string inside an outer format: serialize turns the node into
 * JSON text with the default Json, and deserialize reads that string back and parses it with a
 * Json that skips unknown keys.
 */
package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json

object NetworkLayoutRootSchemaSerializer : KSerializer<LayoutNode> {
    /**
     * The descriptor uses the primitive string kind, so the outer format writes a quoted string,
     * not a nested object.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("NetworkLayoutRootSchema", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LayoutNode) {
        encoder.encodeString(Json.encodeToString(LayoutNode.serializer(), value))
    }

    override fun deserialize(decoder: Decoder): LayoutNode {
        // The string is decoded as a [ViewNode] first (the result is unused),
        // then decoded again as the returned [LayoutNode]
        val input = decoder.decodeString()
        val format = Json {
            ignoreUnknownKeys = true
        }

        // If the text is not a valid ViewNode, this call throws before any LayoutNode decoding
        // runs.
        format.decodeFromString(ViewNode.serializer(), input)
        return format.decodeFromString(LayoutNode.serializer(), input)
    }

}
