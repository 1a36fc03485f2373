/*
 * Writes a MetricRequestModel by building a private surrogate data class and encoding that
 * instead. The output fields therefore take the surrogate's serial names: uuid, sid, csid and mt.
 * Both metric collections become maps from prefixed key to count, and the two maps are packed into
 * one MetricQueueSerialData. Only serialization is provided.
 */
package com.garnora.granifysdk.requests.matching.metrics.serializers

import com.garnora.granifysdk.metrics.MetricQueueSerialData
import com.garnora.granifysdk.models.SiteIdentifier
import com.garnora.granifysdk.requests.matching.metrics.MetricRequestModel
import com.garnora.granifysdk.serializers.SerializerOnly
import com.garnora.granifysdk.serializers.SiteIdentifierSerializer
import java.util.HashMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

class MetricRequestModelSerializer : SerializerOnly<MetricRequestModel> {
    companion object {
        /**
         * The {site_id} text goes into every key literally; nothing in this code replaces it.
         */
        const val metricPrefix = "js.{site_id}."
    }

    @Serializable
    private data class MetricRequestModelSurrogate(
        val uuid: String,
        @Serializable(with = SiteIdentifierSerializer::class)
        @SerialName("sid")
        val siteId: SiteIdentifier,

        @Serializable(with = SiteIdentifierSerializer::class)
        @SerialName("csid")
        var childSiteId: SiteIdentifier?,

        @SerialName("mt")
        val metricQueue: MetricQueueSerialData
    )

    /**
     * Borrowed from the surrogate so the descriptor matches the shape serialize emits.
     */
    override val descriptor: SerialDescriptor = MetricRequestModelSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: MetricRequestModel) {

        val continuousMetricsMap = HashMap<String, Int>()
        val sessionMetricsMap = HashMap<String, Int>()

        // Metrics with the same key overwrite each other and keep the last count. For example,
        // counts 2 then 5 for key clicks give js.{site_id}.clicks = 5.
        value.continuousMetrics.forEach { continuousMetricsMap["$metricPrefix${it.key}"] = it.count }
        value.sessionMetrics.forEach { sessionMetricsMap["$metricPrefix${it.key}"] = it.count }

        // A null child site id is filled with the site id, so csid is never null in the output.
        encoder.encodeSerializableValue(
            MetricRequestModelSurrogate.serializer(),
            MetricRequestModelSurrogate(
                uuid = value.uuid,
                siteId = value.siteId,
                childSiteId = value.childSiteId ?: value.siteId,
                metricQueue = MetricQueueSerialData(continuousMetricsMap, sessionMetricsMap)
            )
        )
    }
}
