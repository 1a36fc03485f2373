package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to a function; two instances are equal when they wrap the same function.
internal class FunctionObserver(
  private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

  override fun onChanged(value: Any?) {
    function(value)
  }

  override fun equals(other: Any?): Boolean {
    // Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, not only
    // another FunctionObserver.
    return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  /**
   * Hashes the delegate so the result agrees with equals.
   */
  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}
