/*
 * Each time the observed lifecycle owner starts, schedules the handler's process call on the
 * executor after the given delay, which is zero by default, keeping the work off the lifecycle
 * callback thread.
 */
package com.garnora.granifysdk.listeners

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

internal class ForegroundedListener(
    val handler: LifecycleChangeHandler,
    private val listenerExecutor: ScheduledExecutorService,
    private val delayInMilliseconds: Long = 0
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        listenerExecutor.schedule({
            handler.process()
        }, delayInMilliseconds, TimeUnit.MILLISECONDS)
    }
}
