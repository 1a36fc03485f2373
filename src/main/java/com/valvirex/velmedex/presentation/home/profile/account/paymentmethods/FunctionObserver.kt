/*
 * Adapts a function to the LiveData Observer interface, calling it with each changed value.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value:Any?){
        function.invoke(value)
    }
    override fun getFunctionDelegate():Function<*> {
        return function
    }
    /**
     * Only the wrapped function is compared, and hashCode matches it, so distinct wrappers of one
     * function are interchangeable as observers.
     */
    override fun equals(other:Any?):Boolean{
        return (other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate())
    }
    override fun hashCode():Int {
        return getFunctionDelegate().hashCode()
    }
}
