/*
 * Runs the subclass's queueRequest on a single-thread scheduled executor, first after
 * initial_delay_seconds and then with delay_period_seconds between the end of one run and the
 * start of the next. Each run goes through executeWithExceptionHandling, which logs and swallows
 * exceptions. start schedules once per instance, stop shuts the executor down at once, and resume
 * swaps in a fresh executor and schedules again. The executor field is replaced on restart, so
 * every method reads it again rather than keeping a reference.
 */
package com.garnora.granifysdk.periodic

import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

abstract class PeriodicRequestQueuer(
    private val initial_delay_seconds: Long,
    private val delay_period_seconds: Long,
    private var executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
) {

    /**
     * The try/catch wrapper matters because scheduleWithFixedDelay suppresses all later runs once
     * a task throws.
     */
    private fun queueRequestWithErrorHandling() {
        executeWithExceptionHandling {
            queueRequest()
        }
    }

    private fun schedule() {
        // A shut-down executor cannot accept tasks, so schedule replaces it first.
        if (executor.isShutdown) {
            Logger.write({ "${javaClass.simpleName}: Executor was shutdown, creating a new one" }, Level.DEBUG)
            executor = Executors.newSingleThreadScheduledExecutor()
        }
        executor.scheduleWithFixedDelay({ queueRequestWithErrorHandling() }, initial_delay_seconds, delay_period_seconds, TimeUnit.SECONDS)
    }

    protected fun executeWithExceptionHandling(process: () -> Unit) {
        try {
            process()
        } catch (e: Exception) {
            val stackTraceString: String = e.stackTraceToString()
            Logger.write("${javaClass.simpleName} execution failed due to exception: $stackTraceString", Level.ERROR)
        }
    }

    protected abstract fun queueRequest()

    private var started = false

    /**
     * This is a no-op unless stop has run; with a running executor (including before start) it
     * only logs.
     */
    fun resume() {
        if (!executor.isShutdown) {
            Logger.write({ "${javaClass.simpleName}: resume() ignored; executor already running" }, Level.DEBUG)
            return
        }
        Logger.write({ "${javaClass.simpleName}: resuming with new executor" }, Level.DEBUG)
        executor = Executors.newSingleThreadScheduledExecutor()
        schedule()
    }

    /**
     * started is never cleared by stop, so after stop this returns early and resume is the only
     * way to restart.
     */
    fun start() {
        if (started) {
            Logger.write({ "${javaClass.simpleName}: start() ignored; already started" }, Level.DEBUG)
            return
        }
        Logger.write({ "${javaClass.simpleName}: starting" }, Level.DEBUG)
        schedule()
        started = true
    }

    fun stop() {
        if (executor.isShutdown) {
            Logger.write({ "${javaClass.simpleName}: stop() ignored; executor already stopped" }, Level.DEBUG)
            return
        }
        Logger.write({ "${javaClass.simpleName}: stopping" }, Level.DEBUG)
        // shutdownNow interrupts a running queueRequest and cancels the pending periodic task.
        executor.shutdownNow()
    }
}
