package com.garnora.granifysdk

import kotlin.jvm.functions.Function0

/**
 * Log message supplier for the point where an order is queued.
 */
internal class SDKTrackOrderLog(private val orderLogDetails: String) : Function0<String> {
    override fun invoke(): String {
        return "Queueing: $orderLogDetails)"
    }

}
