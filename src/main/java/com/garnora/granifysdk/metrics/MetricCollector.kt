/*
 * Builds a Metric from a key, count and type, and writes it to every HTTP endpoint it holds, so
 * each endpoint's queue receives the same metric.
 */
package com.garnora.granifysdk.metrics

import com.garnora.granifysdk.config.SDKConfiguration

class MetricCollector {
    private val config: SDKConfiguration
    private var endpoints: List<HTTPMetricEndpoint>

    constructor(config: SDKConfiguration, endpoints: List<HTTPMetricEndpoint>) {
        this.config = config
        this.endpoints = endpoints
        // An empty list is replaced by the single default endpoint, so endpoints is never empty
        // after construction.
        if (endpoints.isEmpty()) {
            this.endpoints = createDefaultEndpoints(config)
        }
    }

    constructor(config: SDKConfiguration) : this(config, createDefaultEndpoints(config)) {}

    private fun sendMetricToEndpoints(metric: Metric) {
        for (endpoint in endpoints) {
            endpoint.write(metric)
        }
    }

    fun add(key: String, count: Int, type: Metric.MetricType) {
        // One Metric instance is shared by all endpoints; continuous queues copy it before
        // summing.
        val metric = Metric(key, count = count, type = type)
        sendMetricToEndpoints(metric)
    }

    fun endpoints(): List<HTTPMetricEndpoint> {
        return endpoints
    }

    companion object {
        private fun createDefaultEndpoints(config: SDKConfiguration): List<HTTPMetricEndpoint> {
            return listOf(HTTPMetricEndpoint.default(config))
        }
    }
}
