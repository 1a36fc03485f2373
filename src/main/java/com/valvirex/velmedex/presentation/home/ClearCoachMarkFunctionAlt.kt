/*
 * Adapts the activity's clearCoachMark into a no-argument function for callbacks.
 */
package com.valvirex.velmedex.presentation.home

internal class ClearCoachMarkFunctionAlt(private val `receiver`: HomeActivity) :
    Function0<Unit> {
  override fun invoke() {
    `receiver`.clearCoachMark()
  }
}
