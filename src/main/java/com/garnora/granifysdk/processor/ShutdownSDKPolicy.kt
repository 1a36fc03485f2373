/*
 * Treats any refused task as fatal. It logs, stops the pool immediately (dropping its queue and
 * the refused task), and calls onShutdown, which SDKProcessor wires to handleShutdown.
 */
package com.garnora.granifysdk.processor

import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor

class ShutdownSDKPolicy(private val onShutdown: () -> Unit) : RejectedExecutionHandler {
    override fun rejectedExecution(r: Runnable?, executor: ThreadPoolExecutor?) {
        Logger.write("Rejected Execution. The thread pool has been shut down, or the thread pool queue exceeds the maximum. $executor", Level.ERROR)
        executor?.shutdownNow()
        onShutdown()
    }
}
