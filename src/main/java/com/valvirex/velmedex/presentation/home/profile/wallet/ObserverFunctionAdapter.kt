/*
 * Wraps a function as a LiveData Observer, with onChanged forwarding each value to it.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/* synthetic class */
internal class ObserverFunctionAdapter(
  private val `function`: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
  public override fun onChanged(value: Any?) {
    `function`.invoke(value)
  }

  public override fun getFunctionDelegate(): Function<*> = `function`

  /**
   * Equality and hashCode both rest on the wrapped function, so two adapters around the same
   * function count as the same observer.
   */
  public override fun equals(other: Any?): Boolean {
    val local: Boolean;
    // An Observer that is not also a FunctionAdapter always compares unequal.
    if (other is Observer<*> && other is FunctionAdapter) {
      local = getFunctionDelegate() == other.getFunctionDelegate();
    } else {
      local = false;
    }
    return local;
  }

  public override fun hashCode(): Int {
    return getFunctionDelegate().hashCode();
  }
}
