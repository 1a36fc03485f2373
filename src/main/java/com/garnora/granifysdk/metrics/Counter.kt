/*
 * Global entry point that passes counts to one MetricCollector; before initialize is called, count
 * and countOnce do nothing because the collector is null.
 */
package com.garnora.granifysdk.metrics

object Counter {

    private var metricCollector: MetricCollector? = null

    fun count(key: String, count: Int = 1) {
        metricCollector?.add(key, count, Metric.MetricType.CONTINUOUS)
    }

    /**
     * Session type: the queue keeps the latest count for each key instead of a sum.
     */
    fun countOnce(key: String, count: Int = 1) {
        metricCollector?.add(key, count, Metric.MetricType.SESSION)
    }

    fun initialize(collector: MetricCollector) {
        metricCollector = collector
    }
}
