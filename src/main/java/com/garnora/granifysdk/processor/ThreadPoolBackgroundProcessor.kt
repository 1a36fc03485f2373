/*
 * Runs blocks one at a time, in submission order, on a single worker thread with at most 30
 * waiting. When the worker is busy and 30 are queued, the next block is rejected, and
 * ShutdownSDKPolicy then stops the pool.
 */
package com.garnora.granifysdk.processor

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ThreadPoolBackgroundProcessor(onShutdown: () -> Unit) : BackgroundProcessor {
    private val executor = ThreadPoolExecutor(
        1,
        1,
        0L,
        TimeUnit.MILLISECONDS,
        LinkedBlockingQueue(30),
        ShutdownSDKPolicy(onShutdown)
    )

    override fun execute(block: () -> Unit) {
        // After shutdownNow, every further call here is rejected and runs the shutdown policy
        // again.
        executor.execute { block() }
    }

    override fun shutdownNow() {
        if (!executor.isShutdown) {
            executor.shutdownNow()
        }
    }
}
