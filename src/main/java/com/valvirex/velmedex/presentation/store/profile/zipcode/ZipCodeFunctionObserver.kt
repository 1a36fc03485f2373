/*
 * Wraps a one-argument function as a LiveData Observer that forwards each new value to it.
 * Equality and hash come from the wrapped function, so two wrappers of one function count as the
 * same observer.
 */
package com.valvirex.velmedex.presentation.store.profile.zipcode

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class ZipCodeFunctionObserver<T : Any?>(
    private val function: Function1<@ParameterName(name = "value") T, Unit>
) : Observer<T>,
    FunctionAdapter {

    /**
     * The other object only has to be an Observer that also exposes a function delegate, not
     * necessarily this class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function.invoke(value)
    }

}
