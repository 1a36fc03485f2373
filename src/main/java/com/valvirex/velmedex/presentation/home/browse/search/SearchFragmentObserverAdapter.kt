/*
 * Adapts a lambda to the androidx Observer interface by passing each changed value to it. Equality
 * and hash code follow the wrapped function, so adapters built around the same lambda compare
 * equal when an observer is looked up or removed.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SearchFragmentObserverAdapter(
  private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(value: Any?) {
    function(value)
  }

  public override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter &&
        getFunctionDelegate() == other.getFunctionDelegate()
  }

  public override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
