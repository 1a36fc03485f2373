/*
 * Wraps a lambda as an androidx Observer that forwards every onChanged value to it. Equality and
 * hash code are based on the wrapped function, so two adapters around the same lambda match each
 * other, for example when LiveData looks up an observer to remove it.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SearchDarkFragmentObserverAdapter(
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
