/*
 * Checks that SiteIdentifier accepts five alphanumeric characters and reports length and character
 * faults in distinct messages. It also checks that continuous metrics written to two
 * HTTPMetricEndpoint objects are summed separately in each endpoint's queue.
 */
package com.garnora.granifysdk.models

import com.garnora.granifysdk.metrics.HTTPMetricEndpoint
import com.garnora.granifysdk.metrics.Metric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SiteIdentifierTest {

    @Test
    fun acceptsFiveAlphanumericCharactersAndRejectsOthers() {
        // Mixed case passes, and toString has the data-class form.
        assertEquals("SiteIdentifier(identifier=AB12c)", SiteIdentifier("AB12c").toString())

        val tooShort = assertThrows(IllegalArgumentException::class.java) { SiteIdentifier("AB1") }
        assertEquals("Site identifier must be a 5 character string, was 3 characters", tooShort.message)
        val notAlphanumeric = assertThrows(IllegalArgumentException::class.java) { SiteIdentifier("AB-12") }
        assertEquals("Site identifier must be an alphanumeric string, was \"AB-12\"", notAlphanumeric.message)
    }

    /** A count written, as the SDK's metric collector does, to two endpoints adds up once in each endpoint's queue. */
    @Test
    fun twoEndpointsEachCountAContinuousMetricOnce() {
        val endpoints = listOf(HTTPMetricEndpoint("first/metric"), HTTPMetricEndpoint("second/metric"))
        // Counts 2 and 3 go to both endpoints, so each flush must give exactly one metric counting
        // 5.
        listOf(2, 3).forEach { count ->
            val metric = Metric("page_view", count, Metric.MetricType.CONTINUOUS)
            endpoints.forEach { it.write(metric) }
        }
        endpoints.forEach { endpoint ->
            assertEquals(5, endpoint.queue().runSynchronized { flushContinuousMetrics() }.single().count)
        }
    }
}
