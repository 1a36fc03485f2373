/*
 * Wraps a plain function as a LiveData Observer that forwards each value to it and takes its
 * identity from that function.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observers wrapping the same function compare equal.
internal class MyOrderDetailsObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(value: T) {
    function.invoke(value)
  }

  /**
   * Matches any Observer that is also a FunctionAdapter with an equal delegate. hashCode uses that
   * same delegate.
   */
  override fun equals(other: Any?): Boolean =
    other is Observer<*> && other is FunctionAdapter &&
        getFunctionDelegate() == other.getFunctionDelegate()

  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
