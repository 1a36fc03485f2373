/*
 * Turns a (T) -> Unit function into a LiveData Observer that forwards each changed value, and
 * takes its equality and hash from that wrapped function.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserverOne<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    // Equal to any observer adapter that wraps the same function
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Built from the delegate that equals compares, so equal adapters share one hash code.
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate() = function
}
