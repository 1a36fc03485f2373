/*
 * Wraps a lambda as a LiveData Observer and forwards each onChanged value to it. Through
 * FunctionAdapter it exposes the lambda, so equality and hashing go by the wrapped function rather
 * than by the wrapper instance.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a function to an [Observer]; wrappers of the same function are equal. */
internal class ObserverFunctionWrapper<T : Any?>(
    private val function: (T) -> Unit
) : Observer<T>,
    FunctionAdapter {
  override fun getFunctionDelegate()
      : Function<*> {
    return this.function
  }

  override fun onChanged(t: T) {
    function.invoke(t)
  }

  override fun equals(other: Any?): Boolean {
    // Any Observer that is also a FunctionAdapter is compared by its delegate, so a new wrapper
    // around the same lambda equals this one.
    if (other is Observer<*> && other is FunctionAdapter) {
      return this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    return false
  }

  override fun hashCode(): Int {
    return this.getFunctionDelegate().hashCode()
  }
}
