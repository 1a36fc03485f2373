/*
 * Singleton no-argument function that does nothing, for callbacks that need no action.
 */
package com.valvirex.velmedex.presentation.home

internal object EmptyFunction : Function0<Unit> {
  override fun invoke() {
    // no-op
  }
}
