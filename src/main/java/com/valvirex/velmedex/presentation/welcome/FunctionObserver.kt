package com.valvirex.velmedex.presentation.welcome

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any, Unit>) : Observer<Any>,
    FunctionAdapter {

    override fun onChanged(p0: Any) {
        function.invoke(p0)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow the wrapped function, so two wrappers of the same function count as
     * the same observer.
     */
    override fun equals(p0: Any?): Boolean = p0 is Observer<*> && p0 is FunctionAdapter &&
            functionDelegate == (p0 as FunctionAdapter).functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
