/*
 * Forwards info, debug and error messages to New Relic's log instrumentation under one tag, and
 * drops all of them when showLogs is false.
 */
package com.valvirex.velmedex.appsflyer

import com.newrelic.agent.android.instrumentation.LogInstrumentation

class AppsFlyerLogger(private val showLogs: Boolean) {
    fun info(message: String) {
        if (showLogs) LogInstrumentation.i(LOG_TAG, message)
    }

    fun debug(message: String) {
        if (showLogs) LogInstrumentation.d(LOG_TAG, message)
    }

    fun error(message: String) {
        if (showLogs) LogInstrumentation.e(LOG_TAG, message)
    }
}
