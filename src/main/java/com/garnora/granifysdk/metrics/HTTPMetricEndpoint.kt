/*
 * Metric endpoint that stores written metrics in its own MetricQueue and does not send them.
 * Callers read the target from path(), built from the site's matching server address plus /metric,
 * and drain the metrics through queue().
 */
package com.garnora.granifysdk.metrics

import com.garnora.granifysdk.config.SDKConfiguration

class HTTPMetricEndpoint(private val endpointPath: String) : MetricEndpoint {
    private val metricQueue = MetricQueue()

    override fun path(): String {
        return endpointPath
    }

    fun queue(): MetricQueue {
        return metricQueue
    }

    override fun write(metric: Metric) {
        metricQueue.add(metric)
    }

    companion object {
        internal fun default(config: SDKConfiguration): HTTPMetricEndpoint {
            return HTTPMetricEndpoint("${config.siteConfiguration.matchingServerAddress}/metric")
        }
    }
}
