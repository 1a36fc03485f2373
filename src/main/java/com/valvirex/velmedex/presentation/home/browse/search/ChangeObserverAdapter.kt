package com.valvirex.velmedex.presentation.home.browse.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ChangeObserverAdapter(
    private val function: (t: Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        function

    override fun onChanged(value: Any?) = function(value)

    /**
     * Two adapters are equal when they wrap the same function, so removeObserver can match a
     * freshly built adapter.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
        functionDelegate == other.functionDelegate

    /**
     * Hashes the same delegate, which keeps it consistent with equals.
     */
    override fun hashCode() = functionDelegate.hashCode()
}
