/*
 * Gates SDK work on an activation state and runs it through a BackgroundProcessor, by default a
 * single-thread pool with a bounded queue. Callers submit through invokeBlockIfActivated or
 * invokeBlockIfNotActivated, and the state is checked on the worker when the block runs, not when
 * it is submitted. A block run in the wrong state is reported through onError. A throwing block,
 * or work the pool rejects, shuts the SDK down: it stops the context's match queuer and drops the
 * context. activationState is read under the instance lock and written only inside the
 * synchronized activate and handleShutdown.
 */
package com.garnora.granifysdk.processor

import com.garnora.granifysdk.ActivatedSDKContext
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.metrics.Counter
import com.garnora.granifysdk.models.ErrorType

class SDKProcessor(
    private val backgroundProcessor: BackgroundProcessor? = null
) {

    private var activatedContext: ActivatedSDKContext? = null
    /**
     * This may be invoked on the background worker thread; when it is null, errors are only logged
     * at INFO.
     */
    var onError: ((ErrorType, String) -> Unit)? = null

    private data class StateError(
        val type: ErrorType,
        val message: String
    )

    /**
     * This is lazy so that the default pool's rejection policy can be handed ::handleShutdown,
     * tying a full or stopped queue to SDK shutdown.
     */
    private val internalProcessor: BackgroundProcessor by lazy {
        backgroundProcessor ?: ThreadPoolBackgroundProcessor(::handleShutdown)
    }

    @get:Synchronized
    var activationState = SDKActivationState.INACTIVE
        private set

    @Synchronized
    internal fun handleShutdown() {
        Logger.write({ "SDKProcessor: handling shutdown (from state $activationState)" }, Level.DEBUG)
        // SHUTDOWN is set before the queuer is stopped and the context cleared, so blocks still
        // queued see SHUTDOWN and are dropped. Calling this again only repeats the logging and the
        // stop.
        activationState = SDKActivationState.SHUTDOWN
        activatedContext?.matchQueuer?.stop()
        activatedContext = null
        Logger.write("Beltato SDK has been shut down. No further API calls will be processed.", Level.WARN)
    }

    private fun invokeSubscribeErrorCallback(errorType: ErrorType, message: String) {
        this.onError?.also {
            it.invoke(errorType, message)
        } ?: Logger.write("Error callback not provided; unable to propagate error: \n\t$message", Level.INFO)
    }

    private fun process(
        block: () -> Unit,
        expectedState: SDKActivationState,
        unexpectedStateError: StateError
    ) {
        internalProcessor.execute {
            // Because the state is read when the block runs, a block submitted before activate
            // still runs if activate completes before the worker reaches it.
            when (activationState) {
                // In the SHUTDOWN state the block is discarded silently, without calling onError.
                SDKActivationState.SHUTDOWN -> handleShutdown()
                expectedState -> tryBlock(block)
                else -> invokeSubscribeErrorCallback(unexpectedStateError.type, unexpectedStateError.message)
            }
        }
    }

    private fun sendShutdownMetric(metricType: String) {
        try {
            Counter.count(metricType)
        } catch (e: Exception) {
            Logger.writeToConsole("Exception in shutdown metric counting: ${e.stackTraceToString()}", Level.CRITICAL)
        }
    }

    private fun tryBlock(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            // Any exception from a caller's block shuts down the whole SDK, not just that
            // operation.
            shutDownDueToException(e)
        }
    }

    @Synchronized
    fun activate(activatedSDKContext: ActivatedSDKContext) {
        Logger.write({ "SDKProcessor: activating" }, Level.DEBUG)
        activationState = SDKActivationState.ACTIVE
        activatedContext = activatedSDKContext
        Logger.write({ "SDKProcessor: activation complete" }, Level.DEBUG)
    }

    fun deactivate() {
        Logger.write({ "SDKProcessor: deactivating" }, Level.DEBUG)
        // Shutdown state is set before the pool is stopped. shutdownNow then discards queued
        // blocks and interrupts the running one.
        handleShutdown()
        internalProcessor.shutdownNow()
        Logger.write({ "SDKProcessor: deactivation complete" }, Level.DEBUG)
    }

    fun invokeBlockIfActivated(block: (ActivatedSDKContext) -> Unit) {
        process(
            { activatedContext?.let(block) },
            SDKActivationState.ACTIVE,
            StateError(
                ErrorType.SDK_NOT_ACTIVATED,
                "Operation requiring active Beltato SDK attempted prior to activation"
            )
        )
    }

    fun invokeBlockIfNotActivated(block: () -> Unit) {
        process(
            block,
            SDKActivationState.INACTIVE,
            StateError(
                ErrorType.SDK_ALREADY_ACTIVATED,
                "Operation requiring an inactive Beltato SDK attempted after activation"
            )
        )
    }

    fun shutDownDueToException(e: Exception) {
        // If any step throws, such as the metric, logging, deactivation or the user's onError, the
        // fallback writes only to the console, and onError may not have been called.
        try {
            sendShutdownMetric("sdkshutdownduetoexc")
            val exMessage = "An error occurred. Shutting down Beltato SDK. " + e.stackTraceToString()
            Logger.write(exMessage, Level.ERROR)
            deactivate()
            invokeSubscribeErrorCallback(ErrorType.SDK_SHUTDOWN, exMessage)
        } catch (fatalException: Exception) {
            sendShutdownMetric("sdkexcinshutdownhandler")
            Logger.writeToConsole("Exception causing sdk shutdown occurred: ${e.stackTraceToString()}", Level.CRITICAL)
            Logger.writeToConsole("Fatal exception in 'shutDownDueToException' handling: ${fatalException.stackTraceToString()}", Level.CRITICAL)
        }
    }
}
