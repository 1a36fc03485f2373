/*
 * Forwards each call to the activity's onJoinNow with no arguments.
 */
package com.valvirex.velmedex.presentation.home

internal class JoinNowFunction(private val `receiver`: HomeActivity) : Function0<Unit> {
  override fun invoke() {
    `receiver`.onJoinNow()
  }
}
