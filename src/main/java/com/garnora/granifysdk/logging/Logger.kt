/*
 * A single global logger finds the calling frame, keeps only the registered endpoints whose
 * threshold the level meets, and passes the built message to each of them. It starts with a
 * console endpoint at DEBUG. configureLogEndpoints then sets the console threshold from the site
 * configuration and appends an HTTP endpoint. Writes hold the read lock and configuration holds
 * the write lock, so the list never changes while a write is iterating over it. writeToConsole
 * skips the list and the thresholds.
 */
package com.garnora.granifysdk.logging

import com.garnora.granifysdk.config.SDKConfiguration
import com.garnora.granifysdk.requests.VolleyRequester
import com.garnora.granifysdk.requests.matching.log.LogQueuer
import com.garnora.granifysdk.state.State

import kotlinx.serialization.json.JsonElement

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

object Logger {
    private val consoleEndPoint = ConsoleEndPoint(threshold = Level.DEBUG)
    /**
     * Change this shared list only under the write lock, since writes iterate over it under the
     * read lock.
     */
    var endpoints = arrayListOf<LogEndPoint>(consoleEndPoint)
    var lock = getLock()

    /**
     * Fair mode grants the lock roughly in arrival order, so steady logging cannot starve a
     * waiting configureLogEndpoints.
     */
    internal fun getLock(): ReentrantReadWriteLock = ReentrantReadWriteLock(true)

    /**
     * The builder runs only when some endpoint accepts logLevel, so skipped messages are never
     * formatted. Frames of this logger, including default-argument helpers, are skipped to find the caller.
     */
    fun write(messageBuilder: () -> String, level: Level, context: Map<String, JsonElement>? = null) {
        val callerStackInfo = callerFrame()

        writeToApplicableEndpoints(messageBuilder, level, callerStackInfo, context)
    }

    fun write(message: String, level: Level, context: Map<String, JsonElement>? = null) {
        val callerStackInfo = callerFrame()

        writeToApplicableEndpoints({ message }, level, callerStackInfo, context)
    }

    private fun createHTTPLogEndpoint(
        sdkConfig: SDKConfiguration,
        state: State,
        volleyRequester: VolleyRequester
    ): HTTPLogEndPoint {
        val logQueuer = LogQueuer(sdkConfig, state, volleyRequester)
        // Its threshold is httpLogLevel, set independently of the console's consoleLogLevel.
        return HTTPLogEndPoint(sdkConfig.siteConfiguration.httpLogLevel, logQueuer)
    }

    // Skip the frames of the VM, getStackTrace and this logger's own, default-argument helpers included
    private fun callerFrame(): StackTraceElement =
        Thread.currentThread().stackTrace.drop(3).first { it.className != Logger::class.java.name }

    private fun writeToApplicableEndpoints(messageBuilder: () -> String, logLevel: Level, callerStackInfo: StackTraceElement, context: Map<String, JsonElement>? = null) {
        lock.readLock().withLock {
            val activeEndpoints = endpoints.filter { it.thresholdMet(logLevel) }
            if (activeEndpoints.isNotEmpty()) {
                val message = messageBuilder()
                // We need the caller's class as a tag
                val callerClassName = callerStackInfo.className + ":" + callerStackInfo.methodName
                val lineNumber = callerStackInfo.lineNumber

                activeEndpoints.forEach {
                    it.write(
                        message,
                        logLevel,
                        callerClassName,
                        lineNumber,
                        context
                    )
                }
            }
        }
    }

    fun configureLogEndpoints(
        sdkConfig: SDKConfiguration,
        state: State,
        volleyRequester: VolleyRequester
    ) {
        // This is built outside the lock, so LogQueuer setup doesn't block writers. Each call
        // appends another HTTP endpoint, so two calls deliver every record twice.
        val httpLogEndpoint = createHTTPLogEndpoint(sdkConfig, state, volleyRequester)

        // Don't want other threads adding a new endpoint while we iterate over the endpoints
        lock.writeLock().withLock {
            // first throws if the list holds no ConsoleEndPoint; the initial list contains one.
            val consoleEndpoint = endpoints.first { it is ConsoleEndPoint }
            consoleEndpoint.threshold = sdkConfig.siteConfiguration.consoleLogLevel

            // Add the endpoint
            endpoints.add(httpLogEndpoint)
        }

    }

    fun writeToConsole(message: String, level: Level = Level.DEBUG, context: String? = null) {
        val callerStackInfo = callerFrame()

        // This skips the threshold check and the lock, and the context argument is never passed
        // on.
        consoleEndPoint.write(message, level, callerStackInfo.className + ":" + callerStackInfo.methodName, callerStackInfo.lineNumber)
    }
}
