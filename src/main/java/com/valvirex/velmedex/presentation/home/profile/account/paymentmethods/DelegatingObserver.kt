/*
 * Wraps a plain function as a LiveData Observer that passes every changed value to it.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class DelegatingObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value:Any?){
        function.invoke(value)
    }
    override fun getFunctionDelegate():Function<*> {
        return function
    }
    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same function
     * count as the same observer.
     */
    override fun equals(other:Any?):Boolean{
        return (other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate())
    }
    override fun hashCode():Int {
        return getFunctionDelegate().hashCode()
    }
}
