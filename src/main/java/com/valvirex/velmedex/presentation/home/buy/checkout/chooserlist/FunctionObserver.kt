package com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> =
    function

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  /**
   * Equality and hash follow the wrapped function, so two wrappers around the same function count
   * as one observer.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is Observer<*> || other !is FunctionAdapter) return false

    return functionDelegate == other.functionDelegate
  }

  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }
}
