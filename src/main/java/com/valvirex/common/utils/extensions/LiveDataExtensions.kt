/*
 * Combines LiveData sources through MediatorLiveData, delivers one-shot Event content, and sets
 * values with a background-thread fallback. Both combine helpers compute from the sources' current
 * values, not the emitted argument. combineWith fires on the first emission of either source.
 * combineAndComputeWith stays silent until both have emitted.
 */
package com.valvirex.common.utils.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.valvirex.common.utils.events.Event

/**
 * Combine two livedata's and process the current livedata's values
 */
fun <T, K, R> LiveData<T>.combineWith(liveData: LiveData<K>, block: (T?, K?) -> R): LiveData<R> {
    val initiateMediatorLiveData = MediatorLiveData<R>()
    initiateMediatorLiveData.addSource(this) {
        // Reading both current values lets one block serve either source; if only this source has
        // emitted 1, block gets (1, null).
        initiateMediatorLiveData.value = block.invoke(this.value, liveData.value)
    }
    initiateMediatorLiveData.addSource(liveData) {
        initiateMediatorLiveData.value = block.invoke(this.value, liveData.value)
    }
    return initiateMediatorLiveData
}

/**
 * Combine and compute with another [LiveData]
 */
fun <T, A, B> LiveData<A>.combineAndComputeWith(other: LiveData<B>, onChange: (A?, B?) -> T) = MediatorLiveData<T>().also {
    // Flags are captured per mediator and never reset, so once both sources have emitted, every
    // later change recomputes.
    var source1emitted = false
    var source2emitted = false

     val onChangeProxy: () -> Unit = proxy@ {
        val this1value = this.value
        val other1value = other.value

        // don't do anything if at least one of the sources has not yet emitted anything
        if (!source1emitted || !source2emitted) {
            // E.g. this emits A: flag1 is true but flag2 is false, so nothing happens; when other
            // emits B, onChange(A, B) runs.
            return@proxy
        }

        // Either argument may still be null if a source explicitly emitted null.
        it.value = onChange(this1value, other1value)
    }

    it.addSource(this) {
        source1emitted = true
        onChangeProxy.invoke()
    }

    it.addSource(other) {
        source2emitted = true
        onChangeProxy.invoke()
    }
}

/**
 * Only triggered when is [Event] and is for unhandled case and it is not null
 */
fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, onEventUnhandledContent: (T) -> Unit) {
    // The observer tolerates a null Event; the callback runs only when getContentIfNotHandled
    // returns non-null.
    observe(owner, Observer { t -> t?.getContentIfNotHandled()?.let { onEventUnhandledContent(it) } })
}

/**
 * Sets the value directly, falling back to [MutableLiveData.postValue] when setValue is rejected
 */
fun <T> MutableLiveData<T>.safeSetValue(t: T) {
    // setValue throws IllegalStateException off the main thread, so postValue is used there; it
    // delivers later, and only the last of several quick posts survives.
    try {
        value = t
    } catch (e: IllegalStateException) {
        postValue(t)
    }
}
