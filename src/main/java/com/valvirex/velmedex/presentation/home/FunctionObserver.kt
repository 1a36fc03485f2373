package com.valvirex.velmedex.presentation.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Equality follows the wrapped function, so separate wrappers of one function are interchangeable
 * in lookups.
 */
internal class FunctionObserver(
  private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> {
      return function
    }

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  // Two wrappers are equal when they wrap equal functions
  override fun equals(other: Any?): Boolean {
    // Any Observer that is also a FunctionAdapter qualifies, ObserverFunctionWrapper included.
    if (other is Observer<*> && other is FunctionAdapter) {
      return functionDelegate == other.functionDelegate
    }
    return false
  }

  override fun hashCode(): Int = functionDelegate.hashCode()
}
