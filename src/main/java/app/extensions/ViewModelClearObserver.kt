package app.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore

/**
 * Removes the entry stored under [key] once an ON_DESTROY event is received,
 * then stops observing the fragment's view lifecycle.
 * @param viewModelStore: store holding the entry to remove
 * @param key: key of the entry set into viewModelStore
 * @param fragment: fragment whose view lifecycle is observed.
 */
class ViewModelClearObserver(
    private val viewModelStore: ViewModelStore,
    private val key: String,
    private val fragment: Fragment
) : LifecycleEventObserver {
    /**
     * Only ON_DESTROY acts; every other event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The observer removes itself from the fragment's view lifecycle. If it was registered on
        // another lifecycle, that removal is a no-op and it stays attached.
        if (event == Lifecycle.Event.ON_DESTROY) {
            // remove the entry stored under the key
            viewModelStore.i(key)
            // remove the observer
            fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
        }
    }
}
