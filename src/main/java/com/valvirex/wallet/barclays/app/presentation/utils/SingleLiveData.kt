/*
 * A LiveData that hands each set value to an observer at most once, so an event is not replayed
 * when an observer becomes active again or is added later. setValue raises a shared pending flag,
 * and the wrapper added in observe clears it as it delivers the value.
 */
package com.valvirex.wallet.barclays.app.presentation.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T>() {
    /**
     * Only one flag is shared by all wrappers, so the first wrapper to clear it gets the value and
     * any other observer is skipped.
     */
    private val pending = AtomicBoolean(false)

    companion object {
        private const val TAG = "SingleLiveData"
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A second registration is still accepted; the warning only records that the observers
        // will compete for the one pending flag.
        if (hasActiveObservers()) {
            LogInstrumentation.w(
                TAG,
                "Multiple observers registered but only one will be notified of changes."
            )
        }

        // Forward a value to the observer only once per setValue call
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag must be raised before super.setValue, which sends the value to active observers
        // at once; in the other order the wrapper would find the flag false and drop the value.
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Emits a null value to the observer.
     */
    @MainThread
    fun call() {
        // Goes through setValue, so the flag is raised and the observer receives null, which it
        // must handle.
        value = null
    }
}
