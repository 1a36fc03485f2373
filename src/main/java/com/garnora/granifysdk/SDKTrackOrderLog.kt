/*
 * Builds a log message marking the given order details as queued when invoked.
 */
package com.garnora.granifysdk


internal class SDKTrackOrderLog(private val orderLogDetails: String) : Function0<String> {
    override fun invoke(): String {
        return "Queueing: $orderLogDetails)"
    }

}
