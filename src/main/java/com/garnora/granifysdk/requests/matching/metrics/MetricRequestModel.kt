/*
 * Holds one request's continuous and session metrics, plus the site id, child site id and shopper
 * uuid copied from shared state at construction. It turns itself into a JSONObject by encoding
 * through the custom serializer named on the class.
 */
package com.garnora.granifysdk.requests.matching.metrics

import com.garnora.granifysdk.metrics.Metric
import com.garnora.granifysdk.models.SiteIdentifier
import com.garnora.granifysdk.requests.RequestEncoder
import com.garnora.granifysdk.requests.matching.metrics.serializers.MetricRequestModelSerializer
import com.garnora.granifysdk.state.State
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import org.json.JSONObject

@Serializable(with = MetricRequestModelSerializer::class)
class MetricRequestModel(
    private val state: State,
    val continuousMetrics: Collection<Metric>,
    val sessionMetrics: Collection<Metric>,
) {

    lateinit var uuid: String
    lateinit var siteId: SiteIdentifier
    var childSiteId: SiteIdentifier? = null

    init {
        // All three identity values are read inside a single runSynced block, which sets the
        // lateinit fields before any encoding can read them.
        state.runSynced {
            this@MetricRequestModel.siteId = siteId
            this@MetricRequestModel.childSiteId = childSiteId
            this@MetricRequestModel.uuid = shopper.uuid
        }
    }

    fun toJSONObject(): JSONObject {
        // Encodes to a JSON string with RequestEncoder's format, which goes through
        // MetricRequestModelSerializer, then parses that string back into a JSONObject.
        val me = RequestEncoder().format.encodeToString(this)
        return JSONObject(me)
    }
}
