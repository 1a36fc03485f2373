/*
 * Lets a plain (Any?) -> Unit lambda act as a LiveData observer by passing each emitted value
 * straight to it.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer.
private class FunctionObserver2(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
  public override 
  /**
   * Equality and hash both come from the wrapped function, so two wrappers around the same
   * function instance compare equal; the other object must also be an Observer and a
   * FunctionAdapter.
   */
  fun equals(other: Any?): Boolean =
    other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

  public override fun getFunctionDelegate(): Function<*> = function

  public override fun hashCode(): Int = getFunctionDelegate().hashCode()

  public override fun onChanged(value: Any?) {
    function.invoke(value)
  }
}
