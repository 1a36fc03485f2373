/*
 * Contract for a destination that accepts metrics through write and reports its path.
 */
package com.garnora.granifysdk.metrics

interface MetricEndpoint {
    fun path(): String
    fun write(metric: Metric)
}
