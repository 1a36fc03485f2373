package com.valvirex.wallet.barclays.app.presentation.card.summary

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every LiveData change to the wrapped function; two adapters are equal when they wrap the same function.
 *
 * @property function receives data change from LiveData.
 */
internal class FunctionObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) = function.invoke(t)

    /**
     * Adapters wrapping equal functions are equal, so LiveData treats a second adapter around the
     * same function as the observer already registered.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
