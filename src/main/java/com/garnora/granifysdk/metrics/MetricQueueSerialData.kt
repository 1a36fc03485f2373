/*
 * Serializable key-to-count maps for continuous and session metrics, stored under the field names
 * c and co.
 */
package com.garnora.granifysdk.metrics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MetricQueueSerialData(
    @SerialName("c") val continuousMetrics: HashMap<String, Int>,
    @SerialName("co") val sessionMetrics: HashMap<String, Int>,
)
