package com.valvirex.velmedex.presentation.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Same contract as FunctionObserver; with equal functions, instances of the two classes compare
 * equal.
 */
internal class ObserverFunctionWrapper(
  private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> {
        return function
    }

  /**
   * Every value, null included, reaches the function unchanged.
   */
  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  // Two wrappers are equal when they wrap equal functions
  override fun equals(other: Any?): Boolean {
    if (other is Observer<*> && other is FunctionAdapter) {
      return functionDelegate == other.functionDelegate
    }
    return false
  }

  override fun hashCode(): Int = functionDelegate.hashCode()
}
