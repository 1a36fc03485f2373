/*
 * On each run, flushes buffered metrics from every endpoint of the metric collector and posts each
 * batch to that endpoint's path together with the shared state. The base class receives zero
 * initial delay, a one-second period and the executor. Responses are deserialized, but the success
 * handler does nothing with them, and errors are only logged.
 */
package com.garnora.granifysdk.periodic

import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.metrics.HTTPMetricEndpoint
import com.garnora.granifysdk.metrics.MetricCollector
import com.garnora.granifysdk.metrics.MetricsData
import com.garnora.granifysdk.requests.JsonPostRequestDetails
import com.garnora.granifysdk.requests.JsonRequestDetails
import com.garnora.granifysdk.requests.VolleyRequester
import com.garnora.granifysdk.requests.matching.metrics.MetricRequestModel
import com.garnora.granifysdk.requests.matching.metrics.MetricResponseModel
import com.garnora.granifysdk.state.State
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class MetricRequestQueuer(
        private val state: State,
        private val volleyRequester: VolleyRequester,
        private val metricCollector: MetricCollector,
        executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
): PeriodicRequestQueuer(INITIAL_DELAY_SECONDS, DELAY_PERIOD_SECONDS, executor) {

    private fun onSuccessfulRequest(model: MetricResponseModel?) {

    }

    private fun requestDetails(metricsData: MetricsData, endpoint: HTTPMetricEndpoint): JsonRequestDetails {
        // Continuous and session metrics from one flush are sent together in a single request.
        val request = MetricRequestModel(state, metricsData.continuousMetrics, metricsData.sessionMetrics)
        return JsonPostRequestDetails(endpoint.path(), request.toJSONObject())
    }

    override fun queueRequest() {
        for(endpoint in metricCollector.endpoints()) {
            // The queue is checked first and then flushed under its own lock; a null flush result
            // skips this endpoint without sending anything.
            if(endpoint.queue().hasAnyMetrics()) {
                val metricsData = endpoint.queue().runSynchronized {
                    flushIfAnyMetrics()
                } ?: continue

                volleyRequester.queueRequest(
                        requestDetails(metricsData, endpoint),
                        MetricResponseModel.MetricResponseDeserializer(),
                        { message, level -> Logger.write(message, level) },
                        { successModel -> onSuccessfulRequest(successModel) }
                )
            }
        }
    }

    companion object {
        private const val INITIAL_DELAY_SECONDS = 0L
        private const val DELAY_PERIOD_SECONDS = 1L
    }
}
