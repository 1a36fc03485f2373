/*
 * Forwards a boolean to the activity's onDisplayLoader through dispatchDisplayLoader each time it
 * is invoked.
 */
package com.valvirex.velmedex.presentation.home

internal class DisplayLoaderFunction(private val `receiver`: HomeActivity) : Function1<Boolean, Unit> {
  override fun invoke(p1: Boolean) {
    dispatchDisplayLoader(p1)
  }

  public fun dispatchDisplayLoader(p1: Boolean): Unit = `receiver`.onDisplayLoader(p1)
}
