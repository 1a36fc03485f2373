/*
 * Lets a plain Kotlin function act as a lifecycle Observer: onChanged hands each emitted value,
 * null included, straight to the wrapped function.
 */
package com.valvirex.velmedex.presentation.store.profile.list

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; equal to any adapter wrapping the same function
internal class StoreListObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    /**
     * Only the wrapped function decides equality; the wrapper's own class plays no part, so any
     * Observer that is also a FunctionAdapter around the same function counts as equal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes the same function that equals compares, so equal wrappers always share a hash code.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
