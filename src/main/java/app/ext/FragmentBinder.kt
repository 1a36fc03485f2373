package app.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that creates a view from the [Fragment] on first access and clears the
 * reference to it when the fragment's view is destroyed.
 */
internal class FragmentBinder<ViewT : View>(
    private val fragment: Fragment,
    private val initializer: (Fragment) -> ViewT
) : ReadOnlyProperty<Fragment, ViewT>, LifecycleObserver {
    /**
     * This sentinel marks that no view has been created for the current view lifecycle.
     */
    private var cachedValue: Any? = AlignmentModel

    init {
        // Each new view lifecycle gets this observer, so a recreated view is built again on next
        // access.
        fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer { viewLifecycleOwner ->
            viewLifecycleOwner.lifecycle.addObserver(this)
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewT {
        if (cachedValue === AlignmentModel) {
            cachedValue = initializer(fragment)
        }
        @Suppress("UNCHECKED_CAST")
        return cachedValue as ViewT
    }

    /**
     * Fires on the view lifecycle's destroy, not the fragment's, which drops the stale view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onViewDestroyed() {
        cachedValue = AlignmentModel
    }

    // Marks that no view has been created yet
    private object AlignmentModel
}
