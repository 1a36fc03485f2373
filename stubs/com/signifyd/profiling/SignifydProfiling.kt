/*
 * Stand-in for the Signifyd device profiling SDK, which the registry doesn't serve: a profiling
 * run collects nothing and completes at once with a new session id made on the device.
 */
package com.signifyd.profiling

import android.content.Context
import java.util.UUID

class SignifydProfiling {

    fun profile(activity: Context, profilingConfig: ProfilingConfig): ProfilingTask =
        ProfilingTask(Result.success(UUID.randomUUID().toString()))
}

class ProfilingTask internal constructor(private val result: Result<String>) {

    fun onComplete(callback: (Result<String>) -> Unit) {
        callback(result)
    }
}

class ProfilingConfig private constructor(val apiKey: String) {

    class Builder(private val apiKey: String) {
        fun build(): ProfilingConfig = ProfilingConfig(apiKey)
    }
}
