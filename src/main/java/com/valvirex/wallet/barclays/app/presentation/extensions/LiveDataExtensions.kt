/*
 * LiveData helpers that merge two sources through a MediatorLiveData, deliver one-shot events and
 * set values from any thread. The sources feed the result only while the result is observed.
 */
package com.valvirex.wallet.barclays.app.presentation.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.valvirex.common.utils.events.Event

/**
 * Emits whenever either source changes and reads both current values, so a source that never
 * emitted arrives as null.
 */
fun <T, K, R> LiveData<T>.combineWith(
    liveData: LiveData<K>,
    block: (T?, K?) -> R?
): LiveData<R> {

    val result = MediatorLiveData<R>()
    result.addSource(this) {
        result.value = block(this.value, liveData.value)
    }
    result.addSource(liveData) {
        result.value = block(this.value, liveData.value)
    }

    return result
}

fun <T, A, B> LiveData<A>.combineAndComputeWith(
    other: LiveData<B>,
    onChange: (A?, B?) -> T?
): MediatorLiveData<T> {
    // These flags hold back output until each source has emitted at least once. After that, every
    // change recomputes onChange from both current values.
    var isLeftChanged = false
    var isRightChanged = false
    val result = MediatorLiveData<T>()
    val triggerChange = {
        val left = this.value
        val right = other.value
        if (isLeftChanged && isRightChanged) {
            result.value = onChange(left, right)
        }
    }
    result.addSource(this) {
        isLeftChanged = true
        triggerChange()
    }
    result.addSource(other) {
        isRightChanged = true
        triggerChange()
    }
    return result
}

/**
 * Your observer will receive the event only in case it has not been handled before.
 *
 * @param owner Lifecycle owner from the triggered owner
 * @param onEventUnhandledContent The not yet handled event content block.
 */
fun <T> LiveData<Event<T>>.observeEvent(
    owner: LifecycleOwner,
    onEventUnhandledContent: (T) -> Unit
) {
    observe(owner, { event ->
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    })
}

/**
 * Posts the given value to the live data either with or without waiting
 * for the main thread to process it depending on whether the current thread
 * is the main thread.
 */
inline fun <T> MutableLiveData<T>.safeSetValue(newValue: T) = try {
    // setValue throws IllegalStateException off the main thread. The catch then falls back to
    // postValue, which delivers later on the main thread.
    value = newValue
} catch (e: IllegalStateException) {
    this.postValue(newValue)
}
