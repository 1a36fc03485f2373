/*
 * Adapts a Kotlin function to a LiveData Observer, passing each changed value straight to that
 * function.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PurchaseHistoryObserver<T>(private val function: (T) -> Unit) : Observer<T>,
  FunctionAdapter {
  override fun onChanged(value: T) {
    function(value)
  }

  /**
   * Equality and hashCode both come from the wrapped function, so two wrappers around the same
   * function are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is Observer<*> && (
      other is FunctionAdapter &&
        functionDelegate == other.functionDelegate
      )

  override fun getFunctionDelegate(): Function<*> = function

  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }
}
