package com.valvirex.velmedex.presentation.splash.onboarding

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit):Observer<Any?>,FunctionAdapter {
  override fun equals(other: Any?): Boolean {
    // Equality and hashCode both follow the wrapped function, so two wrappers around one lambda
    // compare equal.
    return other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate
  }

  override fun onChanged(value: Any?) {
    this.function.invoke(value)
  }

  override fun getFunctionDelegate(): Function<*> = this.function

  override fun hashCode(): Int {
    return this.functionDelegate.hashCode()
  }
}
