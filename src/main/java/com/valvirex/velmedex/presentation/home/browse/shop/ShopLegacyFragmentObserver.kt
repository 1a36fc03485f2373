/*
 * Wraps a lambda as a LiveData Observer, passing every emitted value straight to it.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ShopLegacyFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equality requires the other object to be both an Observer and a FunctionAdapter holding the
     * same function; hashCode uses that function too, so equal wrappers hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
