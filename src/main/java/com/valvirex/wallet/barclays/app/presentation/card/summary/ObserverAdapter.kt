/*
 * Lets a lambda act as a LiveData Observer without its own class. Equality and hashing go through
 * the wrapped function, so two adapters around the same lambda are equal.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adds the possibility to use lambdas as Observers instead of having to define their own classes.
 * Two adapters are equal when they wrap the same function.
 */
internal class ObserverAdapter<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
  /**
   * Passes each emitted value straight to the wrapped lambda.
   */
  override fun onChanged(value: T) = function(value)
  /**
   * Any other object that is both an Observer and a FunctionAdapter with the same delegate counts
   * as equal.
   */
  override fun equals(other: Any?): Boolean =
    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
  /**
   * The hash follows the delegate, so it agrees with equals.
   */
  override fun hashCode(): Int = functionDelegate.hashCode()
  override fun getFunctionDelegate(): Function<*> = function
}
