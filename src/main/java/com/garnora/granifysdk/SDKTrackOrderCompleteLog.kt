package com.garnora.granifysdk

import kotlin.jvm.functions.Function0

/**
 * Log message supplier for the point where order tracking completes.
 */
internal class SDKTrackOrderCompleteLog(private val orderLogDetails: String) : Function0<String> {
    override fun invoke(): String {
        return "Completed: $orderLogDetails"
    }

}
