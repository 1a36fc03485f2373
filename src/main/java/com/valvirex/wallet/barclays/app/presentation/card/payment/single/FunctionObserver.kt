package com.valvirex.wallet.barclays.app.presentation.card.payment.single

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to a function and compares equal by that function
internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any) = function.invoke(value)

    /**
     * Equal to any observer adapter wrapping the same function, so a new wrapper can match a
     * registered one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Derived from the wrapped function, keeping it consistent with equals.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
