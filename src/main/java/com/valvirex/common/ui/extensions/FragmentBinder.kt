/*
 * Gives a fragment a view property that is looked up on first read, cached while the fragment's
 * view exists, and cleared when that view is destroyed. The binder observes the fragment's
 * view-lifecycle-owner LiveData and registers itself on each new view lifecycle. Its ON_DESTROY
 * callback then resets the cache, so the next read after a view is recreated runs the initializer
 * again instead of returning a stale view.
 */
package com.valvirex.common.ui.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class FragmentBinder<ViewT : View>(
    val fragment: Fragment,
    val initializer: (Fragment) -> ViewT
) :
    ReadOnlyProperty<Fragment, ViewT>, LifecycleObserver {

    // Holds EMPTY until the view is looked up, and again after the view is destroyed
    private var viewValue: Any? = EMPTY

    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewT {
        if (viewValue == EMPTY) {
            viewValue = initializer(fragment)
        }
        return viewValue as ViewT
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onViewDestroyed() {
        viewValue = EMPTY
    }

    private object EMPTY
}
