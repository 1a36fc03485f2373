/*
 * Encodes a LogRequestModel by copying its fields into a private serializable surrogate and
 * handing that to the surrogate's generated serializer, so key names such as context_data,
 * site_id, js_version and UUID come from the surrogate's annotations. Decoding is not supported
 * and throws, via SerializerOnly.
 */
package com.garnora.granifysdk.serializers

import com.garnora.granifysdk.models.SiteIdentifier
import com.garnora.granifysdk.requests.matching.log.LogRequestModel
import com.garnora.granifysdk.requests.matching.log.LogTagData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

internal class LogRequestModelSerializer : SerializerOnly<LogRequestModel> {
    @Serializable
    private data class LogRequestModelSurrogate(
        @SerialName("context_data") val contextData: LogTagData,
        val level: String,
        val name: String,
        val message: String,
        @SerialName("site_id") @Serializable(with=SiteIdentifierSerializer::class) val siteId: SiteIdentifier,
        @Serializable(with=SiteIdentifierSerializer::class) val csid: SiteIdentifier? = null,
        val stack: String,
        val version: String,
        @SerialName("js_version") val jsVersion: Int,
        val context: Map<String, JsonElement>?,
        @SerialName("UUID") var uuid: String
    )

    /**
     * Uses the surrogate's descriptor, so it describes exactly the shape that serialize writes.
     */
    override val descriptor: SerialDescriptor = LogRequestModelSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: LogRequestModel) {
        // Arguments are positional and must follow the surrogate's constructor order; swapping two
        // String fields such as level and name would still compile but write values under the
        // wrong keys.
        val surrogate = LogRequestModelSurrogate(
            value.contextData,
            value.level,
            value.name,
            value.message,
            value.siteId,
            value.csid,
            value.stack,
            value.version,
            value.jsVersion,
            value.context,
            value.uuid
        )
        encoder.encodeSerializableValue(LogRequestModelSurrogate.serializer(), surrogate)
    }
}
