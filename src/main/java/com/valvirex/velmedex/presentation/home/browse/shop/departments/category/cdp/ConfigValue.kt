package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer that hands each value to [function] and is equal to any adapter of the same function. */
private class ConfigObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
  FunctionAdapter {
  /**
   * Passes each value straight through, including null.
   */
  override fun onChanged(t: Any?) {
    function.invoke(t);
  }

  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Equality and hashCode both come from the wrapped function, so wrappers of one lambda act as
   * the same observer.
   */
  override fun equals(other: Any?) =
    other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

  override fun hashCode() = getFunctionDelegate().hashCode()
}

var configValue: Int = 4
