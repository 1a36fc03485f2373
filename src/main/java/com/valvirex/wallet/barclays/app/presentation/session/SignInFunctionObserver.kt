package com.valvirex.wallet.barclays.app.presentation.session

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class SignInFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Two observers are equal when they wrap the same function. hashCode matches, so either can be
     * used to find the other.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
