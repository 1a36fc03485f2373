/*
 * Turns an (Any?) -> Unit function into a LiveData Observer whose onChanged forwards each emitted
 * value to that function unchanged. Identity is taken from the wrapped function.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class AddPickupPersonBottomSheetDialogFragmentSamObserver(function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    private val function: Function1<Any?, *>

    init {
        this.function = function
    }

    override fun equals(other: Any?): Boolean {
        // Equal when the other object is also an observer and function adapter holding the same
        // delegate. hashCode uses that delegate too, so the two stay consistent.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    public override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
