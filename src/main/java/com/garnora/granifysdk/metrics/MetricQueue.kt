/*
 * Collects one endpoint's metrics in two maps keyed by metric key: continuous metrics are summed,
 * and session metrics keep the latest value. Adds and flushes run through runSynchronized, which
 * holds the queue's monitor while the block works on an Accessor. A check followed by a flush
 * therefore happens with no add in between. Flushing copies a map's values into a list and then
 * clears the map.
 */
package com.garnora.granifysdk.metrics

class MetricQueue {

    private val continuousMetrics = HashMap<String, Metric>()
    private val sessionMetrics = HashMap<String, Metric>()
    /**
     * Outside code can flush only through the Accessor passed here, so a flush always runs under
     * this lock; the block's return value is passed back unchanged.
     */
    @Synchronized
    fun <T> runSynchronized(block: Accessor.() -> T): T {
        val accessor = MetricQueueAccessor()
        return block(accessor)
    }

    fun add(metric: Metric) = runSynchronized {
        when (metric.type) {
            Metric.MetricType.CONTINUOUS -> addContinuousMetric(metric)
            Metric.MetricType.SESSION -> addSessionMetric(metric)
        }
    }

    /**
     * A copy of the first metric for a key is stored, and later counts are added into its count
     * field. For example, 2 then 3 gives 5. The copy keeps the sum from reaching a Metric that
     * another endpoint's queue also holds.
     */
    private fun addContinuousMetric(metric: Metric) {
        continuousMetrics[metric.key]?.let {
            it.count += metric.count
        } ?: run {
            continuousMetrics[metric.key] = metric.copy()
        }
    }

    private fun addSessionMetric(metric: Metric) {
        // Replaces any earlier entry for the key, so counts 2 then 5 leave 5.
        sessionMetrics[metric.key] = metric
    }

    private fun flushContinuousMetrics(): Collection<Metric> {
        // Values are copied into a new ArrayList before clear, because the map's values view would
        // empty along with it.
        val metrics = continuousMetrics.values.toCollection(ArrayList())
        continuousMetrics.clear()
        return metrics
    }

    private fun flushSessionMetrics(): Collection<Metric> {
        val metrics = sessionMetrics.values.toCollection(ArrayList())
        sessionMetrics.clear()
        return metrics
    }

    fun hasContinuousMetrics(): Boolean {
        return continuousMetrics.isNotEmpty()
    }

    fun hasSessionMetrics(): Boolean {
        return sessionMetrics.isNotEmpty()
    }

    fun hasAnyMetrics(): Boolean {
        return hasSessionMetrics() || hasContinuousMetrics()
    }

    interface Accessor {
        fun addContinuousMetric(metric: Metric)
        fun addSessionMetric(metric: Metric)
        fun flushContinuousMetrics(): Collection<Metric>
        fun flushIfAnyMetrics(): MetricsData?
        fun flushSessionMetrics(): Collection<Metric>
        fun hasAnyMetrics(): Boolean
    }

    private inner class MetricQueueAccessor : Accessor {
        override fun addContinuousMetric(metric: Metric) {
            this@MetricQueue.addContinuousMetric(metric)
        }
        override fun addSessionMetric(metric: Metric) {
            this@MetricQueue.addSessionMetric(metric)
        }

        override fun flushContinuousMetrics(): Collection<Metric> {
            return this@MetricQueue.flushContinuousMetrics()
        }

        override fun flushSessionMetrics(): Collection<Metric> {
            return this@MetricQueue.flushSessionMetrics()
        }

        override fun flushIfAnyMetrics(): MetricsData? {
            if (!hasAnyMetrics()) {
                return null
            }
            // Both maps are flushed together; a map that was empty gives an empty collection, not
            // null.
            return MetricsData(flushContinuousMetrics(), flushSessionMetrics())
        }

        override fun hasAnyMetrics(): Boolean {
            return this@MetricQueue.hasAnyMetrics()
        }
    }
}
