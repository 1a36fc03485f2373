/*
 * Contract for a log sink; Logger calls write only once thresholdMet has passed.
 */
package com.garnora.granifysdk.logging

import kotlinx.serialization.json.JsonElement

interface LogEndPoint: Thresholdable {
    fun write(message: String, logLevel: Level, function: String, line: Int, context: Map<String, JsonElement>? = null)
}
