/*
 * Passes log records to a LogQueuer, together with a text stack trace of the calling thread and a
 * mutable copy of any context map.
 */
package com.garnora.granifysdk.logging

import com.garnora.granifysdk.requests.matching.log.LogQueuer

import kotlinx.serialization.json.JsonElement

class HTTPLogEndPoint(
    override var threshold: Level,
    private val logQueuer: LogQueuer
): LogEndPoint {

    private fun stackTrace(function: String, line: Int): String {
        // drop(5) removes the five innermost frames, so the trace starts nearer the logging call.
        return "log sent from line $line in function: $function \nFull stack trace: \n" +
                Thread.currentThread().stackTrace.drop(5).joinToString("\n")
    }

    override fun write(message: String, logLevel: Level, function: String, line: Int, context: Map<String, JsonElement>?) {
        val stackTrace = stackTrace(function, line)
        logQueuer.queueRequest(message, logLevel, stackTrace, context?.toMutableMap())
    }
}
