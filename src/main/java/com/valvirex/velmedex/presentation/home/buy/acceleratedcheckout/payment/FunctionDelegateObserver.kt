/*
 * Adapts a one-argument function into a LiveData Observer that passes every emitted value straight
 * to that function.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; equality and hash follow the wrapped function.
internal class FunctionDelegateObserver internal constructor(private val function: Function1<Any?, Unit?>) :
    Observer<Any?>, FunctionAdapter {
    /**
     * Only other function-backed observers can match; two observers wrapping equal functions, such
     * as references to the same method on the same receiver, count as one.
     */
    public override fun equals(other: Any?): Boolean {
        return if ((other is Observer<*>) && (other is FunctionAdapter)) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }

    public override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    public override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }
}
