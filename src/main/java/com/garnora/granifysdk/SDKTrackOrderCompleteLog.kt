/*
 * Builds a log message marking the given order details as completed when invoked.
 */
package com.garnora.granifysdk


internal class SDKTrackOrderCompleteLog(private val orderLogDetails: String) : Function0<String> {
    override fun invoke(): String {
        return "Completed: $orderLogDetails"
    }

}
