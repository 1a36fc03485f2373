/*
 * Result of one flush, holding the continuous and session metrics removed together from a queue.
 */
package com.garnora.granifysdk.metrics

data class MetricsData(
    val continuousMetrics: Collection<Metric>,
    val sessionMetrics: Collection<Metric>,
)
