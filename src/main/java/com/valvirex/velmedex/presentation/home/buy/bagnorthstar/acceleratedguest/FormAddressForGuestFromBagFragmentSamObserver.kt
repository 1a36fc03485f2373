/*
 * Lets an (Any?) -> Unit function serve as a LiveData Observer. onChanged hands every value
 * directly to the function, and equality follows the function it holds.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FormAddressForGuestFromBagFragmentSamObserver(function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    private val function: Function1<Any?, *>

    init {
        this.function = function
    }

    override fun equals(other: Any?): Boolean {
        // Matching on the delegate means a second wrapper of the same function equals the first.
        // hashCode agrees with this check.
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
