/*
 * Sends each log record to the FS logging calls, choosing the call by level and tagging it with
 * the caller's function and line. The context map is ignored, and CRITICAL goes through the same
 * call as ERROR.
 */
package com.garnora.granifysdk.logging

import com.fullstory.FS

import kotlinx.serialization.json.JsonElement

open class ConsoleEndPoint(override var threshold: Level): LogEndPoint {

    private fun androidLog(level: Level, tag: String, msg: String) {
        // Levels without a branch, such as DISABLED, print nothing.
        when(level) {
            Level.DEBUG -> FS.log_d (tag, msg)
            Level.INFO -> FS.log_i (tag, msg)
            Level.WARN -> FS.log_w (tag, msg)
            Level.ERROR -> FS.log_e (tag, msg)
            Level.CRITICAL -> FS.log_e (tag, msg)
            else -> {}
        }
    }

    override fun write(
        message: String,
        logLevel: Level,
        function: String,
        line: Int,
        context: Map<String, JsonElement>?
    ) {
        androidLog(logLevel, "[Beltato] [$function:$line]", message)
    }
}
