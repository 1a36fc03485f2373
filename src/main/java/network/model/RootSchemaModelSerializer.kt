/*
 * Carries a LayoutNode schema as one JSON string nested inside the outer format. Decoding reads
 * that string and parses it as a UiNode tree. It then parses the same text again as a LayoutNode
 * tree and returns that result. A parse failure in either step throws out of deserialize. Encoding
 * writes the value as JSON text with the default Json instance and emits it as a string.
 */
package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json

object RootSchemaModelSerializer :
    KSerializer<RootSchemaModel<LayoutNode, LayoutDisplayPreset, LayoutSettings>> {
    /**
     * The descriptor is a primitive string because the whole schema travels as one encoded string.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("RootSchemaModel", PrimitiveKind.STRING)

    private val schemaSerializer =
        RootSchemaModel.serializer(
            LayoutNode.serializer(),
            LayoutDisplayPreset.serializer(),
            LayoutSettings.serializer()
        )

    private val otherSchemaSerializer =
        RootSchemaModel.serializer(
            UiNode.serializer(),
            LayoutDisplayPreset.serializer(),
            LayoutSettings.serializer()
        )

    override fun deserialize(decoder: Decoder): RootSchemaModel<LayoutNode, LayoutDisplayPreset, LayoutSettings> = with(decoder) {
        val jsonString = decoder.decodeString()
        // This Json instance is built on each call, and ignoreUnknownKeys lets extra payload
        // fields pass both parses.
        val json = Json { ignoreUnknownKeys = true }

        // Decoded only to check that the payload parses as a UiNode tree; the result is discarded.
        json.decodeFromString<RootSchemaModel<UiNode, LayoutDisplayPreset, LayoutSettings>>(
            otherSchemaSerializer,
            jsonString
        )

        return@with json.decodeFromString<RootSchemaModel<LayoutNode, LayoutDisplayPreset, LayoutSettings>>(
            schemaSerializer,
            jsonString
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: RootSchemaModel<LayoutNode, LayoutDisplayPreset, LayoutSettings>
    ) {
        encoder.encodeString(Json.encodeToString(schemaSerializer, value))
    }
}
