package com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer that forwards every value to [function]; equal to any observer wrapping an equal function. */
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equality goes by the wrapped function, so two wrappers of one function compare equal
     * wherever observers are matched by equals.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes like the function, keeping equal observers' hash codes equal.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
