/*
 * Lets a plain lambda be registered as a LiveData Observer: onChanged forwards each value to it,
 * and getFunctionDelegate exposes it so that equals and hashCode work on the wrapped function.
 */
package com.valvirex.velmedex.presentation.session.profile

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; wrappers are equal when they wrap equal functions.
internal class ObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> {
    return this.function
  }

  override fun onChanged(value: Any?) {
    this.function.invoke(value)
  }

  override fun equals(other: Any?): Boolean {
    // Any Observer that is also a FunctionAdapter can compare equal, not only this class, as long
    // as its delegate matches.
    if (other !is Observer<*> || other !is FunctionAdapter) {
      return false
    } else {
      return this.getFunctionDelegate() == other.getFunctionDelegate()
    }
  }

  override fun hashCode(): Int {
    return this.getFunctionDelegate().hashCode()
  }
}
