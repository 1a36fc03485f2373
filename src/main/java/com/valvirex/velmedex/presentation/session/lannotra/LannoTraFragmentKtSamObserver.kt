/*
 * Wraps a Kotlin lambda as a LiveData Observer and hands each changed value to it. Equality and
 * hash code come from the wrapped lambda. So two wrappers around the same lambda compare equal,
 * which lookups by equals depend on.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LannoTraFragmentKtSamObserver(
  private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
  override fun equals(other: Any?): Boolean {
    // Anything that is not both an Observer and a FunctionAdapter is never equal.
    if (other !is Observer<*> || other !is FunctionAdapter) return false
    return this.getFunctionDelegate() == other.getFunctionDelegate()
  }

  public override fun getFunctionDelegate(): Function<*> = function

  public override fun hashCode(): Int = getFunctionDelegate().hashCode()

  public override fun onChanged(value: Any?): Unit = function.invoke(value)
}
