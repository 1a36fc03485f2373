package com.valvirex.velmedex.presentation.home.browse.shop.departments.category

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer that hands each value to [function] and is equal to any adapter of the same function. */
internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(t: Any?) {
    function.invoke(t);
  }

  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Two wrappers of the same function compare equal and share a hash, so adding or removing
   * through a fresh wrapper matches an existing one.
   */
  override fun equals(other: Any?) =
    other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

  override fun hashCode() = getFunctionDelegate().hashCode()

}
