/*
 * Runs an action on the next ON_RESUME of a lifecycle owner, then forgets both the action and the
 * owner. All calls share one observer object, so a second call made before that resume replaces
 * the pending action.
 */
package com.valvirex.velmedex.presentation.utils.delegates

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class LoadOnceDelegateImpl : LoadOnceDelegate {

    private var lifecycleOwner: LifecycleOwner? = null
    private var action: (() -> Unit)? = null

    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            action?.invoke()
            action = null
            lifecycleOwner?.lifecycle?.removeObserver(this)
            lifecycleOwner = null
        }
    }

    override fun loadOnceOnResume(lifecycleOwner: LifecycleOwner, action: () -> Unit) {
        this.lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        this.lifecycleOwner = lifecycleOwner
        this.action = action
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

}
