/*
 * Forwards SDK-wide log calls unchanged to Logger.write, with no filtering or formatting of its
 * own.
 */
package com.garnora.granifysdk.logging

/**
 * SdkLogger provides a simplified interface to [Logger] for SDK-wide logging.
 */
object SdkLogger {
    /**
     * Writes a log message using the given parameters, delegating to [Logger.write].
     * @param log The message to be logged.
     * @param level Log level for the message.
     * @param source The [LogSource] initiating the log.
     */
    fun write(log: String, level: Level, source: LogSource) {
        // Named arguments bind each value to the parameter of the same name rather than by
        // position.
        Logger.write(message = log, level = level)
    }
}
