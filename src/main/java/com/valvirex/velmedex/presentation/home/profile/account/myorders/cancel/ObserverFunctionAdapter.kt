/*
 * Wraps a Kotlin function as a LiveData Observer that forwards each value to that function.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(p0: Any?) {
      function.invoke(p0)
  }

  override fun getFunctionDelegate(): Function<*> {
      return function
  }

  /**
   * Two wrappers around one function count as the same observer, and hashCode uses the same
   * delegate to keep the equals contract.
   */
  override fun equals(other: Any?): Boolean {
      if (other != null && other is Observer<*> && other is FunctionAdapter) {
          return getFunctionDelegate() == other.getFunctionDelegate()
      }
      return false
  }

  override fun hashCode(): Int {
      return getFunctionDelegate().hashCode()
  }
}
