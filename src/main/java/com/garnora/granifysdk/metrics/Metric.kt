/*
 * A single counted metric; count is var so a queue can add repeated continuous counts into it in
 * place.
 */
package com.garnora.granifysdk.metrics

data class Metric(
    val key: String,
    var count: Int,
    val type: MetricType
) {
    enum class MetricType {
        CONTINUOUS,
        SESSION
    }
}
