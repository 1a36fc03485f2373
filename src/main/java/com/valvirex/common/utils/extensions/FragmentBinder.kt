/*
 * Caches one view per fragment view lifecycle: getValue builds it on first read, and the view
 * lifecycle's destroy event resets it.
 */
package com.valvirex.common.utils.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Lazily creates a view from the fragment and drops it when the
 * fragment's view is destroyed, so it is recreated on next access.
 */
internal class FragmentBinder<ViewT: View>(
    val fragment: Fragment,
    val initializer: Fragment.() -> ViewT
): ReadOnlyProperty<Fragment, ViewT>, LifecycleObserver {
    /**
     * EMPTY marks "not built", since ViewT cannot be null.
     */
    private var viewValue: Any = EMPTY

    init {
        // Observed with the fragment as owner, so every new view lifecycle registers this binder,
        // including after the view is recreated.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewT {
        if (viewValue === EMPTY) {
            viewValue = fragment.initializer()
        }
        @Suppress("UNCHECKED_CAST")
        return viewValue as ViewT
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onViewDestroyed() {
        viewValue = EMPTY
    }

    private object EMPTY
}
