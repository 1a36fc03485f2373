/*
 * Adapts a plain function to the Observer interface and forwards each onChanged value to it. It
 * exposes the function as functionDelegate so that two wrappers of the same function compare
 * equal.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; equality follows the wrapped function.
internal class FunctionObserver(
  private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<Any?> = this.function

  override fun onChanged(value: Any?): Unit = function.invoke(value)

  override fun equals(other: Any?): Boolean {
    if (other !is Observer<*>) return false
    if (other !is FunctionAdapter) return false
    // Comparing delegates lets a second wrapper of the same function match this one, for example
    // when removing the observer.
    return this.functionDelegate == other.functionDelegate
  }

  override fun hashCode(): Int = functionDelegate.hashCode()
}
