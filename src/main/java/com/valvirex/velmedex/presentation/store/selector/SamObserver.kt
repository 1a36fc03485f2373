/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped lambda, so two
 * wrappers of one function count as the same observer.
 */
package com.valvirex.velmedex.presentation.store.selector

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SamObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val thisFun = functionDelegate
        // Anything that is not both an Observer and a FunctionAdapter gives null here, which never
        // equals the non-null delegate.
        val thatFun = (other as? Observer<*> as? FunctionAdapter)?.functionDelegate
        return thisFun == thatFun
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
