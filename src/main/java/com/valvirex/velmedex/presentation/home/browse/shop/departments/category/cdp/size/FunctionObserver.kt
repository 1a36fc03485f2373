package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> =
        function
    /**
     * Equal to any FunctionAdapter observer that wraps the same function, so a fresh wrapper can
     * stand in for a registered one in equality lookups. hashCode follows the same function to
     * keep that contract.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()
}
