package com.garnora.granifysdk.util

import android.os.Handler
import android.os.Looper
import com.garnora.granifysdk.helpers.ThreadDispatcherExceptionNotifier

/**
 * Runs SDK work on the main thread: at once when called there, otherwise posted to the main
 * looper. An exception from the work is handed to ThreadDispatcherExceptionNotifier instead of
 * crashing the app.
 */
class ThreadDispatcher {

    fun runOnMain(block: () -> Unit) {
        val task = Runnable {
            try {
                block()
            } catch (e: Exception) {
                ThreadDispatcherExceptionNotifier.publish(e)
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            mainHandler.post(task)
        }
    }

    private companion object {
        val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    }
}
