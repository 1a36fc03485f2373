/*
 * Sends messages to New Relic's LogInstrumentation under the shared TAG, each prefixed with a
 * header, and writes only while allowLogs is true.
 */
package com.valvirex.velmedex.support.akamai.utils

import com.newrelic.agent.android.instrumentation.LogInstrumentation

class AkamaiLoggerImpl(cls: Class<*>) : AkamaiLogger {

    /**
     * Built once at construction, so it holds the first character of the constructing thread's
     * name, not the logging thread's.
     */
    private val header =
        "Thread: ${Thread.currentThread().name.first()}, ${cls.simpleName}"

    private var allowLogs = false

    override fun info(message: String) {
        if (allowLogs) LogInstrumentation.i(TAG, "$header: $message")
    }

    override fun debug(message: String) {
        if (allowLogs) LogInstrumentation.d(TAG, "$header: $message")
    }

    override fun error(message: String) {
        if (allowLogs) LogInstrumentation.e(TAG, "$header: $message")
    }

    override fun areLogsAllowed() = allowLogs
}
