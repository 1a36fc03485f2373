package com.valvirex.velmedex.presentation.home.profile.wallet.rewards

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<Type>(private val function: (Type) -> Unit) :
    Observer<Type>,
    FunctionAdapter {
    override fun onChanged(value: Type) = function.invoke(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal to any observer adapter wrapping the same function, with a matching hash, so wrappers
     * are interchangeable.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*>
            && other is FunctionAdapter
            && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
