/*
 * LiveData that delivers each set value at most once. setValue raises a pending flag, and every
 * observer is wrapped so that it fires only if it can atomically clear that flag.
 */
package app.ui.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.fullstory.FS
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that helps to send event in liveData and not reconsuming it again
 * when the activity is recreated.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    companion object {
        private const val SINGLE_LIVE_DATA = "SingleLiveData"
        private const val MULTIPLE_OBSERVERS =
                "Multiple observers registered but only one will be notified of changes."
    }

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only a warning is logged here. Registration still goes ahead, and whichever wrapped
        // observer runs first consumes the value.
        if (hasActiveObservers()) {
            FS.log_w(
                    SINGLE_LIVE_DATA,
                    MULTIPLE_OBSERVERS
            )
        }

        super.observe(owner, { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
}
