package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to an [Observer]; two such observers are equal when they wrap equal functions.
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Any Observer that is also a FunctionAdapter can compare equal, not only FunctionObserver.
   */
  override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter)
      this.functionDelegate == other.functionDelegate else false

  /**
   * Hashes the wrapped function, keeping hashCode consistent with equals.
   */
  override fun hashCode(): Int = functionDelegate.hashCode()

  override fun onChanged(value: Any?) { function(value) }
}
